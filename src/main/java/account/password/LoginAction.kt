/*
 * Callback that runs the change-password use case with the stored login and password as its two
 * parameters, handing the result to ReminderCallbackHandler.
 */
package account.password

import androidx.lifecycle.viewModelScope
import app.usecases.customer.ChangePasswordParams

class LoginAction(
    private val viewModel: EnterPasswordViewModel,
    private val login: String,
    private val password: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.changePasswordUseCase.run(
            viewModel.viewModelScope,
            ChangePasswordParams(login, password),
            ReminderCallbackHandler(viewModel, login, password),
        )
    }
}
