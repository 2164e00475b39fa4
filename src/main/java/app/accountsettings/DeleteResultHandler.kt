/*
 * Turns an account-deletion result into a view effect for DeleteAccountViewModel, resetting its
 * state first on both branches.
 */
package app.accountsettings

import domain.AppError
import domain.Result
import be.undo.app.R

internal class DeleteResultHandler(private val presenter: DeleteAccountViewModel) : (Result<AppError, Unit>) -> Unit {
	override fun invoke(result: Result<AppError, Unit>) {
		result.fold(
			ifLeft = { error ->
				presenter.resetState()
				val errorMsg = if (error is AppError.ApiError) {
					// Only API errors are logged and get the reminder error text; any other error
					// gets the default error text.
					presenter.logError(error)
					R.string.home_reminder_error_text
				} else {
					R.string.default_error_text
				}
				presenter.emitViewEffect(ShowError(presenter.strings.getString(errorMsg), DeleteAccountReference(presenter)))
			},
			ifRight = {
				presenter.resetState()
				presenter.emitViewEffect(NavigateHomeEffect)
			}
		)
	}
}
