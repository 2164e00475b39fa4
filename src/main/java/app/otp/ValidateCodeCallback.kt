/*
 * Receives a validation Result and folds it into two handlers built fresh on each call: the
 * AppError side goes to ValidateErrorHandler, and the Boolean side goes to
 * ValidationResultHandler.
 */
package app.otp

import domain.Result
import domain.AppError

class ValidateCodeCallback(
    private val viewModel: OtpEnterViewModel,
    private val uuid: String,
    private val timestamp: Long,
) : (Result<AppError, Boolean>) -> Unit {

    override fun invoke(result: Result<AppError, Boolean>) {
        result.fold(
            ValidateErrorHandler(viewModel, uuid, timestamp),
            ValidationResultHandler(viewModel)
        )
    }
}
