/*
 * Stateless handler that ignores any Result, whether failure or success.
 */
package mainui

import domain.Result

object SheetIgnoreLambda : (Result<*, *>) -> Unit {
    override fun invoke(it: Result<*, *>) {}
}
