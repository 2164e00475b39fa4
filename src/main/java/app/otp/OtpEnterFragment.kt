/*
 * Shows the one-time-code entry screen and turns its input into events for OtpEnterViewModel. The
 * code view reports a complete or shortened code, the resend button asks for a new SMS and the
 * back button leaves the screen. The view model answers with view actions, which restyle the
 * resend countdown and the digit boxes. It also sends effects, which open an error dialog or the
 * passcode proposition sheet. Init must reach the view model before any other event, since it
 * supplies the phone number that later requests send.
 */
package app.otp

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import app.device.getBatteryCapacity
import app.otp.OtpEnterViewModel.ViewAction
import app.otp.OtpEnterViewModel.ViewEffect
import app.otp.OtpEnterViewModel.ViewEvent
import app.types.ActivationSource
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.view.setTextColorRes
import analytics.trackScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.ext.showKeyboardDelayed
import be.undo.app.R
import com.ralrolix.undo.brandbook.progress.OtpProgressView
import com.ralrolix.undo.core.models.results.BottomSheetResult
import com.ralrolix.undo.databinding.FragmentOtpEnterBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class OtpEnterFragment : BaseFragment(R.layout.fragment_otp_enter), OtpProgressView.OtpInputListener {

    override val binding: FragmentOtpEnterBinding by viewBinding(FragmentOtpEnterBinding::bind)

    override val viewModel: OtpEnterViewModel by viewModel()

    /**
     * Holds the parameters stored under ARGS_MSISDN; onViewCreated hands them to the view model in
     * the Init event.
     */
    private val msisdnProvider by extra<OtpParams>(ARGS_MSISDN)

    /**
     * The full code is validated with a fresh battery reading.
     */
    override fun onOtpEntered(code: String) =
        viewModel.handleEvent(ViewEvent.ValidateCode(otp = code, batteryCapacity = getBatteryCapacity(requireContext())))

    /**
     * When a digit of the full code is deleted, the error state is cleared.
     */
    override fun onOtpIncomplete() = viewModel.handleEvent(ViewEvent.ClearErrorRequest)

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is ViewAction.UpdateTimer -> {
                binding.btnResend.run {
                    setTextColor(action.color)
                    text = action.text
                    isClickable = action.isEnabled
                }
            }

            is ViewAction.ClearError -> {
                binding.run {
                    btnResend.setTextColorRes(action.resendBtnColor)
                    vOtp.run {
                        itemViews.forEach {
                            it.vgContainer.backgroundTintList = ColorStateList.valueOf(emptyColor)
                            it.tvItem.setTextColor(textColor)
                        }
                        binding.etOtp.setText("")
                    }

                    tvErrorText.visibility = View.GONE
                }
            }

            // Paints every box with the error colour, shows the error text and turns the resend
            // button red.
            ViewAction.ErrorVisible -> {
                binding.run {
                    btnResend.setTextColorRes(R.color.red)
                    vOtp.run {
                        itemViews.forEach {
                            it.vgContainer.backgroundTintList = ColorStateList.valueOf(errorColor)
                            it.tvItem.setTextColor(cursorColor)
                        }
                    }
                    tvErrorText.visibility = View.VISIBLE
                }
            }

            // Recolours the boxes as filled but leaves tvErrorText and the resend button colour
            // unchanged.
            ViewAction.ErrorHidden -> binding.run {
                vOtp.run {
                    itemViews.forEach {
                        it.vgContainer.backgroundTintList = ColorStateList.valueOf(filledColor)
                        it.tvItem.setTextColor(backgroundColor)
                    }
                }
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ViewEffect.ShowError -> showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.retryFunction)
            // The sheet's answer picks the next step: YES opens passcode creation tagged as coming
            // from phone sign-in, NO calls newRootScreen with the home tab, OK shows a generic
            // error toast, and any other choice does nothing.
            ViewEffect.ShowExitDialog -> router.showDialog(screenList.passcodePropositionSheet { _, choice ->
                when (choice) {
                    BottomSheetResult.Choice.YES -> router.navigateTo(screenList.passcodeScreen(ActivationSource.CREATE_FROM_AUTH_BY_PHONE))
                    BottomSheetResult.Choice.NO -> router.newRootScreen(screenList.homeTabScreen())
                    BottomSheetResult.Choice.OK -> showToast(stringProvider.getString(R.string.default_error_text))
                    else -> Unit
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment from the code view, so no input callback reaches it after its view
        // is gone.
        binding.vOtp.otpListener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        trackScreen(Screen.SCREEN_ENTER_OTP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent first, so the phone number is set before the listeners attached below can trigger
        // validation or resend.
        viewModel.handleEvent(ViewEvent.Init(msisdnProvider))

        with(binding) {
            vOtp.otpListener = this@OtpEnterFragment
            // Despite its name, this listener navigates back with a tap debounce, and it is
            // attached to the back button.
            ivBackButton.setOnClickListener(ResendClickListener(this@OtpEnterFragment))
            btnResend.setOnClickListener { viewModel.handleEvent(ViewEvent.ResendRequest) }
            vOtp.requestFocus()
            vOtp.showKeyboardDelayed()
        }
    }

    companion object {
        // argument key under which the OtpParams are passed
        const val ARGS_MSISDN = "OtpEnterFragment.args_msisdn"
    }
}
