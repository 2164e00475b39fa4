/*
 * Shows the edit-address form, reads the starting address and business mode from its arguments,
 * and forwards every text edit and click to AddressViewModel as a ViewEvent. The view model's
 * actions fill the fields and show or hide the next button. Its effects open dialogs, or send the
 * saved address back and return to the settings screen. Both buttons are throttled, and back
 * navigation always returns to settings.
 */
package ui.editaddress

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import app.address.AddressParams
import analytics.trackScreen
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.showKeyboardDelayed
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.FragmentAddressBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen
import ui.editaddress.AddressViewModel.ViewAction.AddressFormState
import ui.editaddress.AddressViewModel.ViewAction.NextButtonState
import ui.editaddress.AddressViewModel.ViewEffect.ConfirmDialog
import ui.editaddress.AddressViewModel.ViewEffect.ErrorDialog
import ui.editaddress.AddressViewModel.ViewEvent.CityChanged
import ui.editaddress.AddressViewModel.ViewEvent.InitializeAddress
import ui.editaddress.AddressViewModel.ViewEvent.SaveClick
import ui.editaddress.AddressViewModel.ViewEvent.StreetBoxChanged
import ui.editaddress.AddressViewModel.ViewEvent.StreetNameChanged
import ui.editaddress.AddressViewModel.ViewEvent.StreetNumberChanged
import ui.editaddress.AddressViewModel.ViewEvent.ZipCodeChanged

class EditAddressFragment :
    BaseFragment(R.layout.fragment_address) {

    override val viewModel: AddressViewModel by viewModel()

    override val binding: FragmentAddressBinding by viewBinding(FragmentAddressBinding::bind)

    /**
     * Read lazily on first use, which is in onViewCreated. A missing argument, or one of another
     * type, throws IllegalArgumentException instead of falling back to a default.
     */
    private val argsParameters: AddressParams by lazy {
        val value = arguments?.get("EditAddressFragment.args_parameters")
        if (value !is AddressParams) {
            throw IllegalArgumentException("Extra with key \"EditAddressFragment.args_parameters\" from type ${AddressParams::class.java} was not found")
        }
        value
    }
    /**
     * Follows the same rule; a missing key yields null, which also fails the Boolean check and
     * throws.
     */
    private val argsIsBusiness: Boolean by lazy {
        val value = arguments?.get("EditAddressFragment.arg_is_business")
        if (value !is Boolean) {
            throw IllegalArgumentException("Extra with key \"EditAddressFragment.arg_is_business\" from type ${Boolean::class.javaObjectType} was not found")
        }
        value
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_SETTINGS_CHANGE_ADDRESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent before any listener is attached, so the view model has its starting values and
        // business mode before the first change event arrives.
        viewModel.onViewEvent(InitializeAddress(argsParameters, argsIsBusiness))

        // Clicks within 750 ms of the last accepted one are ignored
        binding.ivBackButton.setOnClickListener(object : View.OnClickListener {
            // Each listener object keeps its own lastClickTime, so the back and next buttons are
            // throttled separately. Starting at 0 lets the first click through.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // If the last accepted click was at time t, a click at t+500 is dropped, while one
                // at t+800 is accepted and becomes the new t.
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    onBackPressed()
                }
            }
        })

        binding.btnNext.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    viewModel.onViewEvent(SaveClick)
                }
            }
        })

        // A null Editable is sent as an empty string, so the view model never receives null text.
        binding.etStreetName.addTextChangedListener(
            afterTextChanged = { viewModel.onViewEvent(StreetNameChanged(it?.toString() ?: "")) }
        )
        binding.etStreetNumber.addTextChangedListener(
            afterTextChanged = { viewModel.onViewEvent(StreetNumberChanged(it?.toString() ?: "")) }
        )
        binding.etStreetBox.addTextChangedListener(
            afterTextChanged = { viewModel.onViewEvent(StreetBoxChanged(it?.toString() ?: "")) }
        )
        binding.etZipCode.addTextChangedListener(
            afterTextChanged = { viewModel.onViewEvent(ZipCodeChanged(it?.toString() ?: "")) }
        )
        binding.etCity.addTextChangedListener(
            afterTextChanged = { viewModel.onViewEvent(CityChanged(it?.toString() ?: "")) }
        )

        // The same focus and keyboard step runs again when an ErrorDialog is confirmed.
        with(binding.etStreetName) {
            requestFocus()
            showKeyboardDelayed()
        }
        binding.btnNext.text = getString(R.string.save).uppercase()
        binding.titleText.text = getString(R.string.order_confirm_shipping_address)

        // Runs once the scroll view has been laid out, when bottomSpace has its measured height;
        // read earlier, the height could still be 0.
        binding.nsvContent.doOnLayout {
            binding.nsvContent.offset = binding.bottomSpace.height
        }
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is AddressFormState -> {
                binding.etStreetName.setText(action.streetName)
                binding.etStreetNumber.setText(action.streetNumber)
                binding.etStreetBox.setText(action.streetBox)
                binding.etZipCode.setText(action.zipBox)
                binding.etCity.setText(action.city)
                // While the form is invalid, the next button is hidden rather than disabled.
                binding.btnNext.isVisible = action.isValid
            }
            is NextButtonState -> binding.btnNext.isVisible = action.isNextEnabled
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is AddressViewModel.ViewEffect.EditedAddressResult -> {
                // The address is sent under the result key before navigating to settings, so the
                // receiving screen can pick it up.
                router.sendResult(effect.editedAddress, "edit_address_fragment_result_key")
                router.backTo(screenList.settingsScreen())
            }
            is ConfirmDialog -> {
                // Only the retry listener is passed here; no title or text is given.
                showErrorDialog(
                    positiveListener = effect.onConfirm
                )
            }
            is ErrorDialog -> {
                // After the dialog is confirmed, focus and the keyboard return to the street name
                // field so the user can edit the street.
                showErrorDialog(
                    title = effect.title,
                    subtitle = effect.message,
                    positiveTextRes = effect.buttonTextRes,
                    positiveListener = {
                        binding.etStreetName.run {
                            requestFocus()
                            showKeyboardDelayed()
                        }
                    }
                )
            }
        }
    }

    /**
     * The toolbar back button calls this too, so both paths jump straight to the settings screen.
     */
    override fun onBackPressed() {
        router.backTo(screenList.settingsScreen())
    }

    companion object

}
