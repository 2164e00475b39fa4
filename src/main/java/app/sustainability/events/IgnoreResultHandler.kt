package app.sustainability.events

import domain.Result

/** Ignores the result; no state update or effect. */
object IgnoreResultHandler : (Result<*, *>) -> Unit {
    /**
     * Accepts any Result type and discards it, whether success or failure.
     */
    override fun invoke(result: Result<*, *>) {}
}
