/*
 * Exposes a UiState's isBackEnabled flag as a no-argument Boolean function.
 */
package app.passcode

internal class BackEnabledGetter(
    private val state: PasscodeViewModel.UiState,
) : Function0<Boolean> {
    override fun invoke(): Boolean = state.isBackEnabled
}
