package app.passcode

/**
 * Reads isLogoutEnabled from the state captured at construction, not from later state copies.
 */
internal class LogoutEnabledGetter(
    private val state: PasscodeViewModel.UiState,
) : Function0<Boolean> {
    override fun invoke(): Boolean = state.isLogoutEnabled
}
