/*
 * Retry callback that does nothing, used for errors that offer no retry.
 */
package app.actions

object NoOpAction : () -> Unit {

    override fun invoke() = Unit

}
