/*
 * Screen for editing a shipping address. It reads the current address from its arguments, hands it
 * to AddressViewModel once, and wires five text watchers and two click listeners that forward
 * every edit and click as view events. The view model answers with actions that fill the fields or
 * toggle the next button. Its effects either return the address through the router under
 * RESULT_KEY and go back, or show an error dialog.
 */
package brinelor.address

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.address.AddressParams
import analytics.sendCurrentScreenEvent
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.FragmentAddressBinding
import dialog.showErrorDialog
import app.ui.ext.showKeyboardDelayed
import navigation.back
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class AddressFragment : BaseFragment(R.layout.fragment_address) {
    override val binding by viewBinding(FragmentAddressBinding::bind)
    override val viewModel by viewModel<AddressViewModel>()
    /**
     * Set after the first CurrentAddressLoaded event, so that a second onViewCreated on the same
     * instance without saved state does not reset the form to the argument values.
     */
    private var currentAddressSent = false
    /**
     * Fails with IllegalArgumentException on first access when the argument is missing or isn't an
     * AddressParams.
     */
    private val currentAddress by lazy {
        val value = arguments?.get(ARGS_CURRENT_SHIPPING_ADDRESS)
        value as? AddressParams ?: throw IllegalArgumentException(
            "Extra with key \"$ARGS_CURRENT_SHIPPING_ADDRESS\" from type " +
                "${AddressParams::class.java.canonicalName} was not found"
        )
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is AddressViewModel.ViewState.Content -> {
                // If the watchers are already attached, each setText fires its watcher and sends
                // the same value back, which makes the view model post a NextButtonState.
                binding.etStreetName.setText(action.streetName)
                binding.etStreetNumber.setText(action.streetNumber)
                binding.etStreetBox.setText(action.streetBox)
                binding.etZipCode.setText(action.zipBox)
                binding.etCity.setText(action.city)
                // The form's validity is shown by the button's visibility, not by enabling or
                // disabling it.
                binding.btnNext.isVisible = action.nextEnabled
            }
            is AddressViewModel.ViewState.NextButtonState -> binding.btnNext.isVisible = action.enabled
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is AddressViewModel.ViewEffect.NavigateToResult -> {
                // The address is handed to the router under RESULT_KEY before this screen is
                // popped.
                router.sendResult(effect.address, RESULT_KEY)
                router.back()
            }
            is AddressViewModel.ViewEffect.ShowError -> {
                // Confirming the dialog puts focus back on the street name field and opens the
                // keyboard again.
                showErrorDialog(
                    title = effect.title,
                    message = effect.message,
                    okTextResId = effect.okTextResId,
                    onOkClick = {
                        binding.etStreetName.requestFocus()
                        binding.etStreetName.showKeyboardDelayed()
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on the first display.
        sendCurrentScreenEvent(Screen.SCREEN_ENTER_ADDRESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore with saved state, the arguments are not sent again.
        if (savedInstanceState == null && !currentAddressSent) {
            currentAddressSent = true
            viewModel.onEvent(AddressViewModel.ViewEvent.CurrentAddressLoaded(currentAddress))
        }
        binding.ivBackButton.setOnClickListener(BackButtonClickListener(this))
        binding.btnNext.setOnClickListener(NextButtonClickListener(this))
        binding.etStreetName.addTextChangedListener(StreetNameWatcher(this))
        binding.etStreetNumber.addTextChangedListener(StreetNumberWatcher(this))
        binding.etStreetBox.addTextChangedListener(StreetBoxWatcher(this))
        binding.etZipCode.addTextChangedListener(ZipCodeWatcher(this))
        binding.etCity.addTextChangedListener(CityWatcher(this))
        binding.etStreetName.run {
            requestFocus()
            showKeyboardDelayed()
        }
        // bottomSpace has a real height only after layout. So the offset is applied now if the
        // scroll view is already laid out with no pending request, and otherwise after its next
        // layout pass.
        if (ViewCompat.isLaidOut(binding.nsvContent) && !binding.nsvContent.isLayoutRequested) {
            binding.nsvContent.setOffset(binding.bottomSpace.height)
        } else {
            binding.nsvContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // Removed first, so the offset is applied only once.
                    v.removeOnLayoutChangeListener(this)
                    binding.nsvContent.setOffset(binding.bottomSpace.height)
                }
            })
        }
    }

    companion object {
        const val ARGS_CURRENT_SHIPPING_ADDRESS =
            "BrineLorChangeAddressFragment.args_parameters.current_shipping_address"
        const val RESULT_KEY = "BrineLorChangeAddressFragment.result_key"
    }
}
