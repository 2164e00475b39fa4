/*
 * Shows a bottom sheet where the user picks a device brand and then a model, and reports whether
 * that model supports eSIM. Clicks and picker results go to EsimDeviceViewModel as events. The
 * view model answers with actions that update the fields, and with effects that open pickers, show
 * an error or close the sheet. On dismissal, the view model's deviceSelected is handed to the
 * router as the sheet's result.
 */
package app.esim.compatibility

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.binding.BottomSheetEsimCompatibilityBinding
import app.sustainability.SimpleNavigationEffect
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import extensions.bundleProperties
import extensions.gone
import app.ui.view.setTextColorRes
import extensions.visible
import navigation.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class EsimCompatibilityBottomSheetFragment :
    BaseBottomSheetDialogFragment(R.layout.bottom_sheet_esim_compatibility) {

    override val binding by viewBinding(BottomSheetEsimCompatibilityBinding::bind)

    val viewModel: EsimDeviceViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Read from the fragment arguments stored under the Arguments key; supplies the device map
     * sent with Init and the needBackground flag that getTheme uses.
     */
    private val parameters: EsimCompatibilityParameters by bundleProperties(Arguments)

    /**
     * Created once on first use and reused for every brand picker this fragment opens, so each
     * brand result reaches the view model as BrandNameChanged.
     */
    private val brandListener: BrandSelectionListener by lazy {
        BrandSelectionListener(fragment = this)
    }

    /**
     * Same single-instance pattern as brandListener; model picker results arrive as
     * ModelNameChanged.
     */
    private val modelListener: ModelSelectionListener by lazy {
        ModelSelectionListener(fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            petBrandName.setOnClickListener(BrandNameClickListener(fragment = this@EsimCompatibilityBottomSheetFragment))
            petModelName.setOnClickListener(ModelNameClickListener(fragment = this@EsimCompatibilityBottomSheetFragment))
            btnContinue.setOnClickListener(ContinueClickListener(fragment = this@EsimCompatibilityBottomSheetFragment))
            ivClose.setOnClickListener(CloseClickListener(fragment = this@EsimCompatibilityBottomSheetFragment))
        }
        // Sent after the click listeners are set, passing the device map from the arguments to the
        // view model.
        viewModel.handleEvent(
            Init(
                devices = parameters.devices,
            ),
        )
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is UpdateBrandName -> {
                binding.apply {
                    petBrandName.setText(action.brandName)
                    petBrandName.setHint("")
                    // A new brand invalidates any earlier model: the model field goes back to its
                    // hint, and the compatibility text and continue button stay hidden until
                    // UpdateModelNameAndCompatibilityEsim arrives.
                    petModelName.currentText = ""
                    petModelName.updateViews()
                    petModelName.setHint(getString(R.string.offer_details_device_model_name))
                    tvIsDeviceCompatibility.gone()
                    btnContinue.gone()
                }
            }

            is UpdateModelNameAndCompatibilityEsim -> {
                binding.apply {
                    petModelName.setText(action.modelName)
                    petModelName.setHint("")
                    tvIsDeviceCompatibility.visible()
                    btnContinue.visible()
                    // Example: true gives the compatible text in green with the continue_with_esim
                    // label; false gives the not-compatible text in red with the
                    // continue_with_psim label.
                    if (action.isEsimCompatibility) {
                        tvIsDeviceCompatibility.text =
                            getString(R.string.offer_details_device_is_compatible)
                        tvIsDeviceCompatibility.setTextColorRes(R.color.green)
                        btnContinue.text =
                            getString(R.string.offer_details_continue_with_esim)
                    } else {
                        tvIsDeviceCompatibility.text =
                            getString(R.string.offer_details_device_is_not_compatible)
                        tvIsDeviceCompatibility.setTextColorRes(R.color.red)
                        btnContinue.text =
                            getString(R.string.offer_details_continue_with_psim)
                    }
                }
            }

            else -> Unit
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ShowError -> {
                showErrorDialog()
            }

            is OpenBrandSelecting -> {
                // Each picker opens at the position carried by the effect and reports through its
                // long-lived listener, so the choice returns as a new event rather than a direct
                // field update.
                navigateTo(Screen.SCREEN_BRAND_PICKER)
                router.navigate(
                    screenList.pickerSheet(
                        R.string.offer_details_device_brand_name,
                        effect.brands,
                        effect.selectedPosition,
                        brandListener,
                    ),
                )
            }

            is ModelBrandSelecting -> {
                navigateTo(Screen.SCREEN_MODEL_PICKER)
                router.navigate(
                    screenList.pickerSheet(
                        R.string.offer_details_device_model_name,
                        effect.models,
                        effect.selectedPosition,
                        modelListener,
                    ),
                )
            }

            // Closing dismisses the sheet, which runs onDismiss and so delivers the result.
            SimpleNavigationEffect.forward -> {
                close()
            }

            else -> Unit
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Set before super.onDismiss on every dismissal, whichever path closed the sheet, so the
        // caller gets viewModel.deviceSelected under KEY_DIALOG_RESULT.
        router.setResult(
            viewModel.deviceSelected,
            Companion.KEY_DIALOG_RESULT,
        )
        super.onDismiss(dialog)
    }

    /**
     * When needBackground is true the base style is used; when it is false, the variant without a
     * window background is used.
     */
    override fun getTheme(): Int =
        if (parameters.needBackground) {
            R.style.Undo_Styles_BaseBottomSheetDialog
        } else {
            R.style.Undo_Styles_BaseBottomSheetDialog_NoWindowBackground
        }

    /** Closes the sheet; its dismissal reports the choice. */
    fun close() = dismissSheet()

    companion object {
        // Key under which the router receives the selected device.
        const val KEY_DIALOG_RESULT = "EsimCompatibilityBottomSheetFragment.key_dialog_result"

        private const val Arguments = "EsimCompatibilityBottomSheetFragment.args_parameters"
    }
}
