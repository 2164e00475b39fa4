/*
 * Accepts a Boolean and discards it, for handlers that need no success action.
 */
package app.firebase

object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
