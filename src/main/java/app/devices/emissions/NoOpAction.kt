/*
 * Zero-argument callable that does nothing, for places that require a callback.
 */
package app.devices.emissions

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
