/*
 * Drives the one-time-code screen: it holds the phone number, validates typed codes, requests new
 * codes and runs the resend countdown. The countdown lives in the injected TimerState, whose tick
 * and finish callbacks the init block wires to UpdateTimer actions before restarting it. A
 * successful resend restarts the countdown only once it has finished. hasError tints the countdown
 * red, and ClearErrorRequest resets it. Validation and resend both show loading and send msisdn,
 * which stays empty until Init arrives.
 */
package app.otp

import androidx.lifecycle.viewModelScope
import app.otp2.ValidateOtpParams
import app.otp2.ValidateOtpUseCase
import app.resources.ColorProvider
import app.resources.FeatureFlagChecker
import app.ui.base.BaseViewModel
import be.undo.app.R
import org.koin.core.component.inject
import screen.ResendTimer
import screen.TimerState
import verification.CodeRequestParams
import verification.CodeUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OtpEnterViewModel(
    private val timerState: TimerState,
    private val validateOtpUseCase: ValidateOtpUseCase,
    private val resendOtpUseCase: CodeUseCase
) : BaseViewModel() {

    private var msisdn = ""
    /**
     * Read on every tick and on finish to choose red over the normal resend colour; within this
     * class only ClearErrorRequest sets it, and only to false.
     */
    var hasError = false
    private val configProvider: FeatureFlagChecker by inject()
    private val colors: ColorProvider by inject()

    init {
        // The callbacks are set before the timer starts below, so the first tick already reaches
        // this instance. Only positive times update the label, and zero is left to onFinish.
        // Example: timeLeft 45000 formats with "ss" as "45".
        timerState.onTick = { timeLeft ->
            if (timeLeft > 0) {
                postAction(
                    ViewAction.UpdateTimer(
                        color = colors.getColor(
                            if (hasError) R.color.red else R.color.grey3
                        ),
                        text = getStrings().getFormattedString(
                            arrayOf(SimpleDateFormat("ss", Locale.UK).format(Date(timeLeft))),
                            R.string.enter_otp_resend_sms_timer_text
                        ),
                        isEnabled = false
                    )
                )
            }
        }

        // When the countdown ends the button becomes clickable and green, or red while an error is
        // flagged.
        timerState.onFinish = {
            postAction(
                ViewAction.UpdateTimer(
                    color = colors.getColor(if (hasError) R.color.red else R.color.green
                    ),
                    text = getStrings().getString(R.string.enter_otp_resend_sms_text),
                    isEnabled = true
                )
            )
        }

        // restart the resend countdown
        with(timerState) {
            // Cancelling first stops any timer already stored in timerState from running alongside
            // the new one. finished is set to false to mark the countdown as running, which
            // ClearErrorRequest and resendCode read.
            timer?.cancel()
            timer = ResendTimer(this).start()
            finished = false
        }
    }

    override fun handleEvent(event: BaseViewModel.ViewEvent) {
        when (event) {
            is ViewEvent.ValidateCode ->
                validateCode(event.batteryCapacity, event.otp)

            ViewEvent.ResendRequest -> resendCode()

            is ViewEvent.Init -> {
                // Stored for every later validate and resend request.
                msisdn = event.params.msisdn
            }

            // The resend colour follows the countdown: green once it has finished, grey3 while it
            // runs, the same colours UpdateTimer uses when no error is flagged.
            ViewEvent.ClearErrorRequest -> {
                hasError = false
                postAction(
                    ViewAction.ClearError(
                        if (timerState.finished) R.color.green else R.color.grey3
                    )
                )
            }
        }
    }

    sealed class ViewEvent : BaseViewModel.ViewEvent {
        object ResendRequest : ViewEvent()
        data class Init(val params: OtpParams) : ViewEvent()
        data class ValidateCode(val otp: String, val batteryCapacity: Long) : ViewEvent()
        object ClearErrorRequest : ViewEvent()
    }

    /**
     * States that the fragment applies in observeViewAction.
     */
    sealed class ViewAction : BaseViewModel.ViewAction {
        object ErrorHidden : ViewAction()
        object ErrorVisible : ViewAction()
        data class ClearError(val resendBtnColor: Int) : ViewAction()
        data class UpdateTimer(val text: String, val isEnabled: Boolean, val color: Int) : ViewAction()
    }

    /**
     * Handled by the fragment's observeViewEffects: an error dialog with a retry action, or the
     * passcode proposition sheet.
     */
    sealed class ViewEffect : BaseViewModel.ViewEffect {
        object ShowExitDialog : ViewEffect()
        data class ShowError(val errorMessage: String, val retryFunction: () -> Unit) : ViewEffect()
    }

    /**
     * The result goes to ValidateCodeCallback, which also receives the code and the battery
     * reading. The feature flag is read at call time.
     */
    fun validateCode(batteryCapacity: Long, otp: String) {
        showLoading(true, false)
        validateOtpUseCase.execute(
            viewModelScope,
            ValidateOtpParams(batteryCapacity, msisdn, otp, configProvider.isEnabled()),
            ValidateCodeCallback(this, otp, batteryCapacity)
        )
    }

    private fun resendCode() {
        showLoading(true, false)
        resendOtpUseCase.execute(viewModelScope, CodeRequestParams(msisdn)) {
            // Both outcomes hide loading. A failure, or a false result, shows an error dialog
            // whose retry calls resendCode again and repeats the whole request.
            it.fold({
                hideLoading()
                emitViewEffect(
                    ViewEffect.ShowError(
                        errorMessage = getStrings().getString(R.string.home_reminder_error_text),
                        retryFunction = ::resendCode
                    )
                )
            }, { success ->
                hideLoading()
                if (success) {
                    with(timerState) {
                        // A true result restarts the countdown only if the previous one has
                        // finished; a countdown still running keeps its remaining time.
                        if (finished) {
                            timer = ResendTimer(this).start()
                            finished = false
                        }
                    }
                } else {
                    emitViewEffect(
                        ViewEffect.ShowError(
                            errorMessage = getStrings().getString(R.string.home_reminder_error_text),
                            retryFunction = ::resendCode
                        )
                    )
                }
            })
        }
    }
}
