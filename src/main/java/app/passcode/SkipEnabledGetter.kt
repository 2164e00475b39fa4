package app.passcode

/**
 * Reads isSkipEnabled from the state captured at construction, not from later state copies.
 */
internal class SkipEnabledGetter(
    private val state: PasscodeViewModel.UiState,
) : Function0<Boolean> {
    override fun invoke(): Boolean = state.isSkipEnabled
}
