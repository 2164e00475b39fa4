package app.firebase

import app.result.Result

/**
 * Handles a result by logging errors and ignoring success.
 */
object RegisterErrorHandlers : (Result) -> Unit {
    override fun invoke(result: Result) = result.handle(FcmErrorLogger, NoOpBooleanAction)
}
