/*
 * A shared no-op callback that accepts any value and discards it.
 */
package app.payment2

internal object IgnoreErrorHandler : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
    }
}
