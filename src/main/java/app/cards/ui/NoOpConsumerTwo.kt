/*
 * Discards any Result it receives, since invoke has an empty body.
 */
package app.cards.ui

import domain.Result

object NoOpConsumerTwo : (Result<*, *>) -> Unit {
    override fun invoke(result: Result<*, *>) {}
}
