package app.order.confirm

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.usecases.customer.GetCustomerFromApiUseCase
import app.usecases.customer.ResendEmailUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import screen.TimerState

class ConfirmEmailViewModel(
    private val customerUseCase: ResendEmailUseCase,
    private val repository: GetCustomerFromApiUseCase,
    private val analytics: TimerState
) : BaseViewModel() {

    /**
     * Guards against refetching the customer when Load is sent again after view recreation.
     */
    private var loaded = false
    /**
     * Read by ResultListener to decide when a verified email should close the screen.
     */
    var confirmationType: ConfirmationEmailType? = null
    private var resendJob: Job? = null

    sealed class Event : BaseViewModel.ViewEvent {
        object Stop : Event()
        class Load(val confirmationType: ConfirmationEmailType) : Event()
        object Refresh : Event()
        object Resume : Event()
        object Pause : Event()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        class ShowEmail(val email: String) : ViewAction()
        class ResendTimer(val seconds: Int) : ViewAction()
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {
        object Back : ViewEffect()
        object Finish : ViewEffect()
        class ShowError(
            errorMessage: String,
            val onRetry: () -> Unit
        ) : ViewEffect()
    }

    /**
     * Events other than those listed are ignored.
     */
    fun handleAction(action: BaseViewModel.ViewEvent) {
        when (action) {
            is Event.Pause -> cancelResend()
            is Event.Load -> {
                confirmationType = action.confirmationType
                if (!loaded) {
                    fetchCustomer()
                    loaded = true
                }
            }

            is Event.Refresh -> fetchCustomer()
            is Event.Stop -> {
                cancelResend()
                emitViewEffect(ViewEffect.Finish)
            }

            is Event.Resume -> {
                // Cancels any earlier job first so repeated resumes never run two pollers or
                // timers.
                cancelResend()
                resendJob = viewModelScope.launch {
                    // Runs in a child coroutine because collect suspends; without it the resend
                    // timer below would never be collected.
                    launch {
                        analytics.checkEmailVerification.collect {
                            // Each verification tick reloads customer settings; dismissOnDone is
                            // false so the loading state is left alone.
                            customerUseCase.invoke(
                                viewModelScope,
                                null,
                                ResultListener(false, this@ConfirmEmailViewModel)
                            )
                        }
                    }
                    analytics.resendTimer.collect {
                        postAction(ViewAction.ResendTimer(it))
                    }
                }
            }
        }
    }

    fun fetchCustomer() {
        // Loading is cleared by resetState on both failure and success.
        showLoading(true, false)
        repository.invoke(viewModelScope, null) { result ->
            result.handle({ resetState() }, { resetState() })
        }
    }

    /**
     * Cancelling the parent job also cancels the verification child launched inside it.
     */
    fun cancelResend() {
        resendJob?.cancel()
    }
}
