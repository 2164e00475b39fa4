/*
 * A shared callback that does nothing, passed to showError where no retry is wanted.
 */
package app.sustainability.events

object NoOpAction : () -> Unit {
    override fun invoke() {

    }

}
