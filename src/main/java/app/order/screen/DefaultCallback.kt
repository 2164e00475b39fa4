/*
 * Shared no-op callback for places that require a () -> Unit.
 */
package app.order.screen

object DefaultCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
