/*
 * Bottom sheet where the user picks a wearable type, then a brand, then a model, and confirms the
 * choice. Each UiState redraws the three fields. A field becomes clickable only once the field
 * before it has a value, and the confirm button shows only once a model is set. Tapping a field
 * sends a Load action, and the view model answers with a Show effect. The sheet then opens a
 * picker dialog whose observer sends the chosen index back as a Select action. A Dismiss effect
 * notifies the listener from the arguments and closes the sheet.
 */
package zenrenix

import analytics.trackScreen
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.BottomSheetZenreNixBinding
import com.google.android.material.textview.MaterialTextView
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class ZenreNixBottomSheet : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_add_wearable) {

    override val binding: BottomSheetZenreNixBinding by viewBinding(BottomSheetZenreNixBinding::bind)
    /**
     * Without this JVM name, the property's getter would clash with the getViewModel override,
     * which has the same JVM signature.
     */
    @get:JvmName("pickerViewModel")
    internal val viewModel: WearablePickerViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getTheme(): Int = R.style.Undo_Styles_BaseBottomSheetDialog

    /**
     * Read on first use. It throws IllegalArgumentException if the arguments are null or hold no
     * ZenreNixBottomSheetParameters under ARGS_PARAMETERS.
     */
    private val params: ZenreNixBottomSheetParameters by lazy {
        val value = arguments?.get(ARGS_PARAMETERS)
        require(value is ZenreNixBottomSheetParameters) {
            "Extra with key \"$ARGS_PARAMETERS\" from type ${ZenreNixBottomSheetParameters::class.java} was not found"
        }
        value
    }
    /**
     * Each observer is created once and reused for every picker dialog of its kind.
     */
    private val typeListAdapter: TypeListObserver by lazy { TypeListObserver(this) }
    private val brandListAdapter: BrandListObserver by lazy { BrandListObserver(this) }
    private val modelListAdapter: ModelListObserver by lazy { ModelListObserver(this) }

    override fun observeViewStates(message: BaseViewModel.ViewMessage) = with(binding) {
        // Messages other than UiState are ignored.
        if (message is WearablePickerViewModel.UiState) {
            val isTypeSelected = message.selectedType != null
            val isBrandSelected = message.selectedBrand != null
            val isModelSelected = message.selectedModel != null

            mtvType.text = stringProvider.getString(
                when (message.selectedType) {
                    WearablesByCategory.WearableType.WATCH -> R.string.watches
                    WearablesByCategory.WearableType.HEADPHONES -> R.string.headphones
                    null -> R.string.type
                }
            )

            // The type field is always clickable, so the chain can always be restarted.
            mtvType.bindClickableField(true) {
                viewModel.handleAction(WearablePickerViewModel.PickerAction.LoadTypes)
            }

            mtvBrand.text = message.selectedBrand
                ?: stringProvider.getString(R.string.brand)

            // Until a type is chosen, the brand field is greyed out and its clicks do nothing.
            mtvBrand.bindClickableField(isTypeSelected) {
                viewModel.handleAction(WearablePickerViewModel.PickerAction.LoadBrands)
            }

            mtvModel.text = message.selectedModel?.name
                ?: stringProvider.getString(R.string.offer_details_device_model_name)

            // The model field unlocks only after a brand is chosen.
            mtvModel.bindClickableField(isBrandSelected) {
                viewModel.handleAction(WearablePickerViewModel.PickerAction.LoadModels)
            }

            btnZenreNix.isVisible = isModelSelected

            // New listeners are attached on every state, so each state starts with a fresh
            // debounce timer.
            btnZenreNix.setOnClickListener(AddClickListener(this@ZenreNixBottomSheet))
            ivClose.setOnClickListener(CloseClickListener(this@ZenreNixBottomSheet))
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is WearablePickerViewModel.PickerEffect.ShowTypes -> {
                trackScreen(Screen.SCREEN_WEARABLE_TYPE_PICKER)
                router.showDialog(
                    screenList.pickerSheet(R.string.type, effect.items, 0, typeListAdapter)
                )
            }

            is WearablePickerViewModel.PickerEffect.ShowBrands -> {
                trackScreen(Screen.SCREEN_WEARABLE_BRAND_PICKER)
                router.showDialog(
                    screenList.pickerSheet(R.string.brand_name, effect.items, 0, brandListAdapter)
                )
            }

            is WearablePickerViewModel.PickerEffect.ShowModels -> {
                trackScreen(Screen.SCREEN_WEARABLE_MODEL_PICKER)
                router.showDialog(
                    screenList.pickerSheet(R.string.brand_name, effect.listItems, 0, modelListAdapter)
                )
            }

            is WearablePickerViewModel.PickerEffect.Dismiss -> {
                // The listener is notified before the sheet is dismissed.
                params.resultListener.onResult()
                dismiss()
            }

            is WearablePickerViewModel.PickerEffect.ShowError -> {
                // The retry callback from the effect runs when the dialog's positive button is
                // pressed.
                showErrorDialog(subtitle = effect.message, positiveListener = effect.retry)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_SELECT_WEARABLE)
    }

    /**
     * When isLoaded is true, the field gets grey3 text and icons plus a debounced callback. When
     * false, it gets grey4 and a listener that does nothing, which replaces any earlier callback.
     */
    fun MaterialTextView.bindClickableField(
        isLoaded: Boolean,
        onClick: () -> Unit
    ) {
        if (isLoaded) {
            setTextColor(colorProvider.getColor(R.color.grey3))
            tintCompoundDrawables(R.color.grey3)
            setOnClickListener(DebouncedCallbackClick(onClick))
        } else {
            setTextColor(colorProvider.getColor(R.color.grey4))
            tintCompoundDrawables(R.color.grey4)
            setOnClickListener(DebouncedEmptyClick())
        }
    }

    /**
     * SRC_IN recolours each drawable with the given colour and keeps its shape. Empty slots among
     * the four relative drawables are skipped.
     */
    fun MaterialTextView.tintCompoundDrawables(colorRes: Int) {
        compoundDrawablesRelative.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, colorRes),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Swallows clicks on a disabled field. It only updates its timer.
     */
    class DebouncedEmptyClick : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            if (System.currentTimeMillis() - lastClickTime > 750) {
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * The callback runs at most once per 750 ms window. For example, clicks at t and t+500 run it
     * once, and a third click at t+800 runs it again.
     */
    class DebouncedCallbackClick(private val callback: () -> Unit) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            if (System.currentTimeMillis() - lastClickTime > 750) {
                lastClickTime = System.currentTimeMillis()
                callback()
            }
        }
    }

    companion object {
        /**
         * Key under which the parameters must be stored in the fragment arguments.
         */
        const val ARGS_PARAMETERS = "ZenreNixBottomSheet.args_parameters"
    }
}
