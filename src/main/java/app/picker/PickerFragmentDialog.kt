/*
 * A bottom sheet that shows params.items as a single-choice list, draws the selected row in the
 * accent colour, and shows a text field while an editable choice is selected. Its state lives in
 * items and selectedPosition, which onViewCreated sets from the parameters and row taps change.
 * Confirm, info and back taps go to their own listeners. Effects from the view model either show
 * an error or, after a limit update, report the choice and close the sheet.
 */
package app.picker

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.binding.FragmentPickerBinding
import app.binding.ItemPickerBinding
import app.sim2.BrineLorEvent
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import app.ui.base.BindingAdapter
import app.ui.base.createAdapter
import app.ui.base.createBindingViewHolder
import app.ui.base.setRecyclerItems
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A list of choices with one selected; confirm reports the choice to the parameters' result
 * listener, or, with a product uuid, sets that SIM's spending limit to it first.
 */
class PickerFragmentDialog : BaseBottomSheetDialogFragment(R.layout.fragment_picker) {

    /**
     * The delegate binds this to the fragment's view, so it is usable only while the view exists.
     */
    override val binding by viewBinding(FragmentPickerBinding::bind)

    val viewModel: PickerViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The parameters that newInstance put under ARGS_PARAMETERS.
     */
    val params: PickerFragmentParameters by extra(ARGS_PARAMETERS)

    /** The choices as shown; the confirm button writes the typed text into an editable one. */
    var items: List<PickerItem> = emptyList()

    /** The text typed for an editable choice. */
    var query: String = ""

    /**
     * Index into items of the highlighted row; onViewCreated keeps it within the list bounds.
     */
    var selectedPosition: Int = 0

    /**
     * Created once on first use and starts empty; the rows arrive through setRecyclerItems in
     * onViewCreated.
     */
    private val itemsAdapter by lazy {
        createAdapter(emptyList<PickerItem>(), ::createItemHolder, ::bindItem)
    }

    private fun createItemHolder(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<ItemPickerBinding> =
        parent.createBindingViewHolder(ItemPickerInflater)

    private fun bindItem(holder: BindingAdapter.BindingViewHolder<ItemPickerBinding>, item: PickerItem, position: Int) {
        // The colour and selected state come from selectedPosition on every bind, so rebinding a
        // row is enough to move the highlight.
        val selected = position == selectedPosition
        holder.binding.root.text = item.text
        holder.binding.root.isSelected = selected
        holder.binding.root.setTextColor(
            colorProvider.getColor(if (selected) params.accentColor.colorRes else R.color.white)
        )
        holder.binding.root.setOnClickListener {
            // The position is read at tap time rather than captured at bind, because rows can move
            // after binding. NO_POSITION means the holder is no longer bound to a row.
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerViewNoPosition && clicked != selectedPosition) {
                val previous = selectedPosition
                selectedPosition = clicked
                // Both the old and the new row are rebound, so only one row shows as selected.
                itemsAdapter.notifyItemChanged(previous)
                itemsAdapter.notifyItemChanged(clicked)
                updateEditable()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // items must be set before the clamp and before the list is shown, since both depend on
        // it.
        items = params.items
        // For example, selectedItemPosition 5 with 3 items gives 2, and -1 gives 0. An empty list
        // gives 0 even though that index holds nothing.
        selectedPosition = params.selectedItemPosition.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        if (params.isFullScreen || params.isExtraHeight) {
            binding.root.minimumHeight = resources.displayMetrics.heightPixels
        }
        if (params.needBackground) {
            binding.root.setBackgroundColor(colorProvider.getColor(R.color.bg_black3))
        }
        binding.tvTitle.setText(params.hintTextRes)
        binding.ivInfo.isVisible = params.infoTitle.isNotBlank()
        binding.ivInfo.setOnClickListener(PickerInfoClickListener(this))
        binding.ivBack.setOnClickListener(PickerBackClickListener(this))
        binding.btnConfirm.backgroundTintList =
            ColorStateList.valueOf(colorProvider.getColor(params.accentColor.colorRes))
        binding.btnConfirm.setOnClickListener(PickerConfirmClickListener(this))
        // query follows the field on every change; a null Editable becomes an empty string.
        binding.etEditable.doAfterTextChanged { query = it?.toString().orEmpty() }
        binding.rvItems.adapter = itemsAdapter
        binding.rvItems.setRecyclerItems(items)
        binding.rvItems.scrollToPosition(selectedPosition)
        // Runs once at start so the text field matches the initial selection.
        updateEditable()
    }

    /** The text field shows while an editable choice is selected, with that choice's hint. */
    private fun updateEditable() {
        val item = items.getOrNull(selectedPosition)
        // An empty list or an out-of-range index gives no item, which hides the field.
        val editable = item?.type == PickerItem.ItemType.EDITABLE
        binding.etEditable.isVisible = editable
        // A type without a hint leaves the field's previous hint in place.
        item?.type?.hint?.let { binding.etEditable.setHint(it) }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is PickerViewModel.PickerEvent.ErrorEvent -> showErrorDialog(positiveListener = effect.retryAction)
            is PickerViewModel.PickerEvent.LimitUpdatedEvent -> {
                // The listener learns of the new choice before the result is sent and the sheet
                // closes.
                params.resultListener.onItemsChanged(items, selectedPosition)
                // The Tariff tab reloads its cards, so the manage sheet opens with the new limit.
                router.sendResult(BrineLorEvent.NeedToUpdateSimCards, "MainResultFragment.result_key")
                dismiss()
            }
        }
    }

    private object ItemPickerInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPickerBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPickerBinding {
            // The row is inflated detached and added by hand when asked, matching the (inflater,
            // parent, attach) shape the holder factory expects. Attaching with a null parent
            // throws at parent!!.
            val root = inflater.inflate(R.layout.item_picker, parent, false)
            if (attachToParent) parent!!.addView(root)
            return ItemPickerBinding.bind(root)
        }
    }

    companion object {
        private const val ARGS_PARAMETERS = "PickerFragmentDialog.args_parameters"
        private const val RecyclerViewNoPosition = -1

        /**
         * Without a product uuid the choice only goes to [resultListener]; with one, confirming
         * sets that SIM's spending limit to the chosen item.
         */
        fun newInstance(
            hintTextRes: Int,
            selectedItemPosition: Int,
            accentColor: PickerButtonStyle,
            resultListener: PickerResultListener,
            infoTitle: String,
            infoDescription: String,
            productUuid: String?,
            infoButton: String?,
            items: List<PickerItem>,
            isFullScreen: Boolean,
            isExtraHeight: Boolean,
            needBackground: Boolean,
        ): PickerFragmentDialog = PickerFragmentDialog().apply {
            // The parameters are passed by position, so their order must match
            // PickerFragmentParameters. Several are Booleans or Strings, so a swap would still
            // compile. bundleOf throws for a value type a Bundle cannot hold.
            arguments = bundleOf(
                ARGS_PARAMETERS to PickerFragmentParameters(
                    isFullScreen, hintTextRes, items, selectedItemPosition, resultListener, infoTitle,
                    infoDescription, infoButton, productUuid, accentColor, isExtraHeight, needBackground
                )
            )
        }
    }
}
