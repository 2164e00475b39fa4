/*
 * Consumes a Boolean result by folding both sides into no-op callbacks, so nothing reacts.
 */
package app.alert.address

import domain.Result
import domain.AppError

object DefaultResultHandler: (Result<AppError, Boolean>) -> Unit {
    override fun invoke(result: Result<AppError, Boolean>) {
        result.fold(IgnoreErrorCallback, IgnoreBooleanCallback)
    }
}
