/*
 * Accepts a Result with any type arguments and does nothing with it.
 */
package app.cards.ui

import domain.Result

object NoOpConsumerOne : (Result<*, *>) -> Unit {
    override fun invoke(result: Result<*, *>) {}
}
