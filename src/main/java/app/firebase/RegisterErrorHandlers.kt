/*
 * Handles a Result by logging any error through FcmErrorLogger and ignoring the Boolean success
 * value.
 */
package app.firebase

import domain.Result
import domain.AppError

object RegisterErrorHandlers : (Result<AppError, Boolean>) -> Unit {
    override fun invoke(result: Result<AppError, Boolean>) = result.handle(FcmErrorLogger, NoOpBooleanAction)
}
