package app.alert.dialog

/**
 * Back listener that performs [backCallback] on a back event.
 */
class BackCallbackListener(
    private val backCallback: () -> Unit
) : BackListener() {

    /**
     * The wrapped lambda is not written by writeToParcel, so after the listener is recreated from
     * a parcel the base no-op onBack runs instead.
     */
    override fun onBack() = backCallback()
}
