/*
 * Keeps the trimmed email typed on the registration screen and reports whether it is a valid
 * address. On continue it starts an availability check and sends the error and success results to
 * the handler classes, which emit view effects back through this view model.
 */
package app.registration.email

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.usecases.customer.ChangeEmailParams
import app.usecases.customer.ChangeEmailUseCase

class EnterEmailViewModel(
    val emailCheckUseCase: ChangeEmailUseCase
) : BaseViewModel() {

    /**
     * The last trimmed input; ContinueAction checks this value, so it stays empty until the first
     * EmailChanged arrives.
     */
    private var email: String = ""

    sealed class EnterEmailAction : BaseViewModel.ViewEvent {
        data class EmailChanged(val email: String) : EnterEmailAction()
        object ContinueAction : EnterEmailAction()
    }

    sealed class EnterEmailViewAction : BaseViewModel.ViewAction {
        data class UpdateButtonVisibility(val isValid: Boolean) : EnterEmailViewAction()
    }

    sealed class EnterEmailViewEffect : BaseViewModel.ViewEffect {
        object ShowChoiceDialog : EnterEmailViewEffect()
        data class ShowError(val message: String, val retryFunction: () -> Unit) :
            EnterEmailViewEffect()

        object EmailError : EnterEmailViewEffect()
    }

    fun dispatch(action: BaseViewModel.ViewEvent) {
        when (action) {
            is EnterEmailAction.EmailChanged -> {
                email = action.email.trim()
                postAction(
                    EnterEmailViewAction.UpdateButtonVisibility(
                        email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(
                            email
                        ).matches()
                    )
                )
            }

            EnterEmailAction.ContinueAction -> {
                checkEmailAvailability(email)
            }
        }
    }

    fun checkEmailAvailability(email: String) {
        showLoading(true, false)
        // Passes noSendEmail = true with the email; handle receives the error handler first and
        // the success handler second.
        emailCheckUseCase(viewModelScope, ChangeEmailParams(email, noSendEmail = true)) {
            it.handle(
                EmailSubmitErrorHandler(this, email),
                EmailCheckResultHandler(this, email)
            )
        }
    }
}
