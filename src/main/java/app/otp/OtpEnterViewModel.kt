package app.otp

import androidx.lifecycle.viewModelScope
import app.otp.resend.ResendOtpParams
import app.otp.resend.ResendOtpUseCase
import app.otp2.ValidateOtpParams
import app.otp2.ValidateOtpUseCase
import app.resources.ValidationConfigProvider
import app.ui.base.BaseViewModel
import be.undo.app.R
import org.koin.core.component.inject
import screen.ResendTimer
import screen.TimerState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OtpEnterViewModel(
    private val timerState: TimerState,
    private val validateOtpUseCase: ValidateOtpUseCase,
    private val resendOtpUseCase: ResendOtpUseCase
) : BaseViewModel() {

    /**
     * Stays empty until Init arrives; validate and resend calls made before Init send an empty
     * msisdn.
     */
    private var msisdn = ""
    /**
     * Set when validation fails and cleared by ClearErrorRequest; while set, the resend label is
     * drawn red in both tick and finish states.
     */
    private var hasError = false
    private val configProvider: ValidationConfigProvider by inject()

    init {
        timerState.onTick = { timeLeft ->
            if (timeLeft > 0) {
                emitState(
                    ViewAction.UpdateTimer(
                        color = colors.getColor(
                            if (hasError) R.color.red else R.color.grey3
                        ),
                        text = strings().getFormattedString(
                            arrayOf(SimpleDateFormat("ss", Locale.UK).format(Date(timeLeft))),
                            R.string.enter_otp_resend_sms_timer_text
                        ),
                        isEnabled = false
                    )
                )
            }
        }

        timerState.onFinish = {
            emitState(
                ViewAction.UpdateTimer(
                    color = colors.getColor(if (hasError) R.color.red else R.color.green
                    ),
                    text = strings().getString(R.string.enter_otp_resend_sms_text),
                    isEnabled = true
                )
            )
        }

        // restart the resend countdown
        with(timerState) {
            // Cancelling the previous timer first keeps two countdowns from driving onTick and
            // onFinish at once; isFinished is cleared so ClearErrorRequest picks grey3 until the
            // new countdown ends.
            timer?.cancel()
            timer = ResendTimer(this).start()
            isFinished = false
        }
    }

    fun handleEvent(event: BaseViewModel.ViewEvent) {
        when (event) {
            is ViewEvent.ValidateCode ->
                validateCode(event.batteryCapacity, event.otp)

            ViewEvent.ResendRequest -> resendCode()

            is ViewEvent.Init -> {
                msisdn = event.params.msisdn
            }

            ViewEvent.ClearErrorRequest -> {
                hasError = false
                emitState(
                    ViewAction.ClearError(
                        if (timerState.isFinished) R.color.green else R.color.grey3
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

    sealed class ViewAction : BaseViewModel.ViewAction {
        object ErrorHidden : ViewAction()
        object ErrorVisible : ViewAction()
        data class ClearError(val resendBtnColor: Int) : ViewAction()
        data class UpdateTimer(val text: String, val isEnabled: Boolean, val color: Int) : ViewAction()
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {
        object ShowExitDialog : ViewEffect()
        data class ShowError(val errorMessage: String, val retryFunction: () -> Unit) : ViewEffect()
    }

    private fun validateCode(batteryCapacity: Long, otp: String) {
        showLoading(true, false)
        validateOtpUseCase.execute(
            viewModelScope,
            ValidateOtpParams(batteryCapacity, msisdn, otp, configProvider.provide())
        ) {
            it.fold({
                hideLoading()
                // The error flag is set before the dialog, so the next timer tick already paints
                // the resend label red.
                hasError = true
                sendEffect(
                    ViewEffect.ShowError(
                        errorMessage = strings().getString(R.string.home_reminder_error_text),
                        retryFunction = { validateCode(batteryCapacity, otp) }
                    )
                )
            }, {
                hideLoading()
                sendEffect(ViewEffect.ShowExitDialog)
            })
        }
    }

    private fun resendCode() {
        showLoading(true, false)
        resendOtpUseCase.execute(viewModelScope, ResendOtpParams(msisdn)) {
            it.fold({
                hideLoading()
                sendEffect(
                    ViewEffect.ShowError(
                        errorMessage = strings().getString(R.string.home_reminder_error_text),
                        retryFunction = ::resendCode
                    )
                )
            }, { success ->
                hideLoading()
                if (success) {
                    with(timerState) {
                        // A new timer starts only if the previous countdown has ended, so a
                        // successful resend never resets a running countdown.
                        if (isFinished) {
                            timer = ResendTimer(this).start()
                            isFinished = false
                        }
                    }
                } else {
                    // A failed result and a false success both show the same error dialog with a
                    // resend retry.
                    sendEffect(
                        ViewEffect.ShowError(
                            errorMessage = strings().getString(R.string.home_reminder_error_text),
                            retryFunction = ::resendCode
                        )
                    )
                }
            })
        }
    }
}
