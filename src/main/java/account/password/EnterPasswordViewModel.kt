/*
 * Keeps the typed password and its confirmation and turns view events into validation state,
 * navigation effects or requests. Each typing event stores the text and reruns validatePassword,
 * which posts a PasswordValidationState through postAction. A checkpoint click picks a request by
 * type: CheckpointType registers through authRepository, LoginType runs changePasswordUseCase, and
 * CreateType and ChangeType log in through changePassword. Handler objects built with this
 * ViewModel receive the results, and reset clicks emit NavigateToResetPassword through
 * emitViewEffect.
 */
package account.password

import androidx.lifecycle.viewModelScope
import domain.AppError
import app.core.ErrorKind
import app.login.LoginParams
import app.login.LoginUseCase
import app.resources.FeatureFlagChecker
import app.ui.base.BaseViewModel
import app.usecases.customer.ChangePasswordParams
import app.usecases.customer.ChangePasswordUseCase
import be.undo.app.R
import domain.registration.RegistrationParams
import domain.registration.RegistrationUseCase
import org.koin.core.component.get

class EnterPasswordViewModel(
    val login: String,
    val type: EnterPasswordType,
    val authRepository: RegistrationUseCase,
    val loginUseCase: LoginUseCase,
    val changePasswordUseCase: ChangePasswordUseCase,
) : BaseViewModel() {

    /**
     * Resolved through Koin's get on first access; its isEnabled() result goes into both login and
     * registration requests.
     */
    private val tokenProvider by lazy {
        get<FeatureFlagChecker>()
    }
    /**
     * Both start empty, and an empty pair fails the first three validation checks while passing
     * the last two.
     */
    var password = ""
    var confirmPassword = ""

    /**
     * UserAlreadyExists and UserNotFound get their own strings; any other kind is logged and falls
     * back to the generic error text.
     */
    fun mapErrorToMessage(error: AppError.ApiError): String {
        return strings.getString(
            when (error.kind) {
                is ErrorKind.UserAlreadyExists -> R.string.home_reminder_error_user_already_exists
                is ErrorKind.UserNotFound -> R.string.home_reminder_error_user_not_found
                else -> {
                    logError(error)
                    R.string.home_reminder_error_text
                }
            },
        )
    }

    fun changePassword(
        checkpointId: Long,
        login: String,
        password: String,
        isChange: Boolean,
    ) {
        // Shows loading, then runs the login use case; ReminderLoginCallbackHandler gets login,
        // password, isChange and checkpointId to handle the result.
        showLoading(true, false)
        val useCase = loginUseCase
        val scope = viewModelScope
        val enabled = tokenProvider.isEnabled()
        useCase.run(
            scope,
            LoginParams(checkpointId, login, password, enabled),
            ReminderLoginCallbackHandler(this, login, password, isChange, checkpointId),
        )
    }

    override fun handleEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.PasswordTyped -> {
                password = viewEvent.password
                validatePassword()
            }

            is ViewEvent.CheckpointClicked -> {
                // The stored password is sent as it stands; none of these branches reads
                // confirmPassword.
                when (type) {
                    EnterPasswordType.CheckpointType -> {
                        submitCheckpoint(viewEvent.checkpointId, login, password)
                    }

                    is EnterPasswordType.LoginType -> {
                        // Sends the old password from the type together with the new one, and
                        // unlike the other branches does not call showLoading first.
                        changePasswordUseCase.run(
                            viewModelScope,
                            ChangePasswordParams(type.oldPassword, password),
                            ReminderCallbackHandler(
                                this,
                                type.oldPassword,
                                password,
                            ),
                        )
                    }

                    // CreateType and ChangeType differ only in isChange: false here, true for
                    // ChangeType.
                    EnterPasswordType.CreateType -> {
                        changePassword(viewEvent.checkpointId, login, password, false)
                    }

                    EnterPasswordType.ChangeType -> {
                        changePassword(viewEvent.checkpointId, login, password, true)
                    }
                }
            }

            is ViewEvent.ConfirmPasswordChanged -> {
                confirmPassword = viewEvent.confirmPassword
                validatePassword()
            }

            is ViewEvent.ResetPasswordClicked -> {
                emitViewEffect(NavigationEffect.NavigateToResetPassword)
            }
        }
    }

    /**
     * Shows loading before the request; failure goes to ReminderCheckpointErrorHandler and success
     * to ReminderCheckpointSuccessHandler.
     */
    fun submitCheckpoint(
        checkpointId: Long,
        login: String,
        password: String,
    ) {
        showLoading(true, false)
        // checkpointId is passed as batteryCapacity in RegistrationParams.
        authRepository.run(
            viewModelScope,
            RegistrationParams(login, password, areNotificationsEnabled = tokenProvider.isEnabled(), batteryCapacity = checkpointId),
        ) { result ->
            result.fold(
                ReminderCheckpointErrorHandler(this, login, password, checkpointId),
                ReminderCheckpointSuccessHandler(this, login, password, checkpointId),
            )
        }
    }

    /**
     * Only NavigateWithOldPassword, NavigateWithCallback and NavigateWithResult carry a payload.
     */
    sealed class NavigationEffect : BaseViewModel.ViewEffect {
        data object NavigateAfterChangingPassword : NavigationEffect()
        data object NavigateToResetPassword : NavigationEffect()
        class NavigateWithOldPassword(val oldPassword: String) : NavigationEffect()
        class NavigateWithCallback(val message: String, val onDone: () -> Unit) : NavigationEffect()
        class NavigateWithResult(val checkpointResult: LoginOrRegistrationResult) : NavigationEffect()
    }

    /**
     * PasswordTyped and ConfirmPasswordChanged carry the whole field text, not a change.
     */
    sealed class ViewEvent : BaseViewModel.ViewEvent {
        class PasswordTyped(val password: String) : ViewEvent()
        class CheckpointClicked(val checkpointId: Long) : ViewEvent()
        class ConfirmPasswordChanged(val confirmPassword: String) : ViewEvent()
        data object ResetPasswordClicked : ViewEvent()
    }

    private fun validatePassword() {
        // Each entry is true when its check passes. Example: "Abcdef1!" with confirmation
        // "Abcdef1!" gives true for all five; "abcdefgh" with an empty confirmation gives true,
        // false, false, false, false.
        val errors = listOf(
            password.length >= 8,
            password.any { it.isUpperCase() },
            password.any { !it.isLetterOrDigit() },
            password.length <= confirmPassword.length,
            password == confirmPassword,
        )

        // Indices map by position to the constructor, so reordering either side mislabels the
        // checks; the fourth value is true when the password is no longer than the confirmation.
        postAction(
            ErrorEffect.PasswordValidationState(
                errors[0],
                errors[1],
                errors[2],
                errors[3],
                errors[4],
            ),
        )
    }

    sealed class ErrorEffect : BaseViewModel.ViewAction {
        data object ShowWrongPasswordError : ErrorEffect()

        class PasswordValidationState(
            val hasMinLength: Boolean,
            val hasUppercase: Boolean,
            val hasSpecialChar: Boolean,
            val longerThanOld: Boolean,
            val matchesConfirmation: Boolean,
        ) : ErrorEffect()
    }
}
