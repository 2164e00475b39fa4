package app.alert.address

/**
 * No-operation callback used as the positive button action of a static error dialog.
 */
object NoOpAction : () -> Unit {

    /**
     * Returns Unit, so the dialog button only closes or acknowledges without side effects.
     */
    override fun invoke() = Unit
}
