/*
 * Sends a password-reset request for a login and turns the outcome into UI signals. resetPassword
 * shows loading, runs the use case in viewModelScope and folds the result into the error or
 * success handler, and each handler calls resetState first. An error always hides the title and
 * emits an error dialog with a retry, while success shows the title only when the use case returns
 * true.
 */
package app.resetpassword

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import be.undo.app.R
import domain.AppError
import app.core.ErrorKind
import domain.LoginRequest2
import usecase.ResetPasswordUseCase

class ResetPasswordViewModel(
    private val useCase: ResetPasswordUseCase,
) : BaseViewModel() {
    sealed class ViewAction : BaseViewModel.ViewAction {
        class SetTitleVisible(val isVisible: Boolean) : ViewAction()
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {
        class ShowError(val message: String, val onRetry: () -> Unit) : ViewEffect()
    }

    fun resetPassword(login: String) {
        showLoading(true, false)
        useCase.run(
            scope = viewModelScope,
            params = LoginRequest2(login = login),
        ) { result ->
            result.fold(
                { error -> handleResetError(error, login) },
                { success -> handleResetSuccess(success) }
            )
        }
    }

    private fun handleResetError(error: AppError, login: String) {
        resetState()
        // The generic text is the default, and only an API error of kind UserNotFound swaps it for
        // the user-not-found text; other API error kinds are logged and keep the default.
        var messageId = R.string.home_reminder_error_text
        val message = when (error) {
            is AppError.ApiError -> {
                when (error.kind) {
                    is ErrorKind.UserNotFound -> messageId =
                        R.string.home_reminder_error_user_not_found

                    else -> logError(error)
                }
                strings.getString(messageId)
            }

            else -> strings.getString(R.string.home_reminder_error_text)
        }
        postAction(ViewAction.SetTitleVisible(false))
        // The retry lambda captures the same login, so retrying repeats the original request.
        emitViewEffect(ViewEffect.ShowError(message) { resetPassword(login) })
    }

    private fun handleResetSuccess(success: Boolean) {
        resetState()
        postAction(ViewAction.SetTitleVisible(success))
    }
}
