/*
 * View-model definition that assembles an OtpEnterViewModel from a named TimerState,
 * ValidateOtpUseCase and CodeUseCase.
 */
package app.di

import app.otp.OtpEnterViewModel
import app.otp2.ValidateOtpUseCase
import verification.CodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import screen.TimerState

val OtpTimerViewModelDefinition = object : Function2<Scope, ParametersHolder, OtpEnterViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): OtpEnterViewModel {
        // Only the TimerState bound under "otp_timer_util" matches this lookup, not an unqualified
        // TimerState binding.
        val timerState = viewModel.get<TimerState>(StringQualifier("otp_timer_util"), null)
        val validateOtpUseCase = viewModel.get<ValidateOtpUseCase>(null, null)
        val resendOtpUseCase = viewModel.get<CodeUseCase>(null, null)
        return OtpEnterViewModel(timerState, validateOtpUseCase, resendOtpUseCase)
    }
}
