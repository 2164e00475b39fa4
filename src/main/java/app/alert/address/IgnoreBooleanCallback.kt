/*
 * No-op success callback for DefaultResultHandler; it discards the Boolean.
 */
package app.alert.address

object IgnoreBooleanCallback: (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Empty callback
    }
}
