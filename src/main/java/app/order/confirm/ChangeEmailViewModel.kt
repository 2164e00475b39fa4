/*
 * Validates an edited email and submits it. Each EmailChanged stores the trimmed text and posts
 * whether it is a valid address. SubmitClick sends the last stored text through
 * ChangeEmailUseCase, and both result handlers receive this view model and that email.
 */
package app.order.confirm

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.BaseViewModel.ViewEvent
import app.usecases.customer.ChangeEmailParams
import app.usecases.customer.ChangeEmailUseCase

/**
 * Handles email validation and submission.
 */
class ChangeEmailViewModel(
    private val mockMode: Boolean,
    private val emailValidator: ChangeEmailUseCase
) : BaseViewModel() {

    /**
     * Last trimmed input; empty until the first EmailChanged arrives.
     */
    private var currentEmail: String = ""

    override fun onEvent(event: ViewEvent) {
        when (event) {
            is ScreenEvent.EmailChanged -> {
                currentEmail = event.email.trim()
                val isValid =
                    currentEmail.isNotBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(
                        currentEmail
                    ).matches()
                postAction(ScreenAction.ButtonEnabled(isValid))
            }

            ScreenEvent.SubmitClick -> submitEmail(currentEmail)
        }
    }

    fun submitEmail(email: String) {
        // Loading is shown inline and cannot be cancelled; this method does not reset it
        // afterwards.
        showLoading(fullScreen = false, cancelable = false)
        emailValidator(this.viewModelScope, ChangeEmailParams(email, mockMode)) { result ->
            result.fold(
                ErrorResultHandler(this, email),
                EmailCheckHandler(this, email)
            )
        }
    }

    sealed class ScreenEvent : ViewEvent {
        class EmailChanged(val email: String) : ScreenEvent()
        object SubmitClick : ScreenEvent()
    }

    sealed class ScreenAction : ViewAction {
        /**
         * Not a data class, so two instances are never equal; postAction therefore emits each one
         * even when isValid repeats.
         */
        class ButtonEnabled(val isValid: Boolean) : ScreenAction()
    }

    sealed class ScreenEffect : ViewEffect {
        class NavigateToResult(val email: String) : ScreenEffect()
        class ShowError(val errorMessage: String, val onRetry: () -> Unit) : ScreenEffect()
        object PhoneError : ScreenEffect()
    }
}
