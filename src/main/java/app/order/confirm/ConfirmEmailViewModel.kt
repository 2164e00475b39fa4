package app.order.confirm

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.usecases.customer.GetCustomerFromApiUseCase
import app.usecases.customer.ResendEmailUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import screen.TimerState

class ConfirmEmailViewModel(
    private val customerUseCase: GetCustomerFromApiUseCase,
    private val repository: ResendEmailUseCase,
    val timerState: TimerState
) : BaseViewModel() {

    /**
     * Guards against sending the mail again when Load is sent again after view recreation.
     */
    private var loaded = false
    /**
     * Read by ResultListener to decide when a verified email should close the screen.
     */
    var confirmationType: ConfirmNavigationKey? = null
    private var resendJob: Job? = null

    sealed class Event : BaseViewModel.ViewEvent {
        object Stop : Event()
        class Load(val confirmationType: ConfirmNavigationKey) : Event()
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
            val errorMessage: String,
            val onRetry: () -> Unit
        ) : ViewEffect()
    }

    /**
     * Events other than those listed are ignored.
     */
    override fun handleAction(action: BaseViewModel.ViewEvent) {
        when (action) {
            is Event.Pause -> cancelResend()
            is Event.Load -> {
                confirmationType = action.confirmationType
                if (!loaded) {
                    resendMail()
                    loaded = true
                }
            }

            is Event.Refresh -> resendMail()
            is Event.Stop -> {
                cancelResend()
                emitViewEffect(ViewEffect.Finish)
            }

            is Event.Resume -> {
                // Cancels any earlier job first so repeated resumes never run two pollers.
                cancelResend()
                resendJob = viewModelScope.launch {
                    // Each check reloads the customer; ResultListener leaves the screen once the
                    // e-mail is verified.
                    InfiniteCheckCoroutine(this@ConfirmEmailViewModel)(this)
                }
            }
        }
    }

    /**
     * Sends the confirmation mail again; success starts the resend countdown.
     */
    fun resendMail() {
        // Loading is cleared by resetState on both failure and success.
        showLoading(true, false)
        repository.invoke(viewModelScope, null) { result ->
            result.handle(ErrorHandler(this), ResendTimerStarter(this))
        }
    }

    fun checkEmailConfirmed(listener: ResultListener) {
        customerUseCase.invoke(viewModelScope, null, listener)
    }

    /**
     * Cancelling the parent job also cancels the checks launched inside it.
     */
    fun cancelResend() {
        resendJob?.cancel()
    }
}
