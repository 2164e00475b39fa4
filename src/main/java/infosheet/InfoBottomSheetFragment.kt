package infosheet

import android.os.Bundle
import android.view.View
import app.binding.BottomInfoBinding
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.createAdapter
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding

internal class InfoBottomSheetFragment : BaseBottomSheetDialogFragment(R.layout.bottom_info) {
    override val binding: BottomInfoBinding by viewBinding(BottomInfoBinding::bind)

    /**
     * Looked up under KEY_INFO_BOTTOM_SHEET, so whoever opens the sheet must supply a params
     * object under that key.
     */
    private val params: InfoBottomSheetParams by extra(KEY_INFO_BOTTOM_SHEET)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDraggable(true)

        with(binding) {
            // A null or empty title calls invisible() on the view, while an empty description
            // below calls gone() instead.
            if (params.title.isNullOrEmpty()) {
                tvTitle.invisible()
            } else {
                tvTitle.text = params.title
            }

            if (params.description.isNullOrEmpty()) {
                tvDescription.gone()
            } else {
                tvDescription.text = params.description
            }

            // A null or empty label leaves the button with whatever text it already has.
            params.buttonText?.let {
                if (it.isNotEmpty()) btnCool.text = it
            }

            // With no list, the RecyclerView gets no adapter at all.
            params.todoList?.let {
                rvTodo.adapter = it.createAdapter(TodoViewHolderFactory, TodoItemBinder)
            }

            btnCool.click {
                dismissSheet()
            }

            ivClose.click {
                dismissSheet()
            }
        }
    }

    companion object {
        const val KEY_INFO_BOTTOM_SHEET = "InfoBottomSheetFragment.key_dialog_result"
    }
}
