package app.alert.address

import app.usecase.Result

/**
 * Consumes a save result without any effect, whether it succeeded or failed.
 */
object DefaultResultHandler: (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        result.fold(IgnoreErrorCallback, IgnoreBooleanCallback)
    }
}
