/*
 * Shows the refurbished-device bottom sheet and renders view-model output. Actions reveal the
 * specify button or set the title from the device name. Effects either show an error dialog, or
 * hand the saved choice to the listener and close the sheet. Radio and button clicks are handled
 * by separate listener objects that are given this fragment.
 */
package app.sustainability.refurbished

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.BottomSheetRefurbishedBinding
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class RefurbishedBottomSheetFragment :
    BaseBottomSheetDialogFragment(R.layout.bottom_sheet_refurbished) {

    override val binding: BottomSheetRefurbishedBinding by viewBinding(BottomSheetRefurbishedBinding::bind)

    /**
     * The JVM getter name keeps this property from clashing with the getViewModel() override,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("refurbishedViewModel")
    internal val viewModel: RefurbishedViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    @Suppress("DEPRECATION")
    private val parameters by lazy {
        // The fragment must be created with a RefurbishedBottomSheetParameters under
        // ARGS_PARAMETERS, otherwise the !! throws on first use. That first use happens when
        // OnSuccess arrives.
        requireArguments().getParcelable<RefurbishedBottomSheetParameters>(ARGS_PARAMETERS)!!
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is RefurbishedViewModel.ViewAction.ShowSpecifyButton -> {
                binding.btnSpecify.isVisible = true
            }
            is RefurbishedViewModel.ViewAction.ShowDeviceName -> {
                binding.tvTitle.text =
                    stringProvider.getFormattedString(arrayOf(action.deviceName), R.string.refurbished_dialog_title)
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is RefurbishedViewModel.ViewEffect.ShowError -> {
                showErrorDialog()
            }
            is RefurbishedViewModel.ViewEffect.OnSuccess -> {
                // A null listener skips the callback, but the sheet is still dismissed.
                parameters.resultListener?.onResult(effect.refurbished)
                dismiss()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        binding.radioGroup.setOnCheckedChangeListener(
            RadioCheckedListener(this),
        )

        binding.btnSpecify.setOnClickListener(
            SpecifyClickListener(this),
        )
    }

    companion object {
        const val ARGS_PARAMETERS = "RefurbishedBottomSheetFragment.args_parameters"
    }
}
