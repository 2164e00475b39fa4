/*
 * Exposes a UiState's hasError flag as a no-argument Boolean function.
 */
package app.passcode

internal class HasErrorGetter(
    private val state: PasscodeViewModel.UiState,
) : Function0<Boolean> {
    override fun invoke(): Boolean = state.hasError
}
