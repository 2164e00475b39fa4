/*
 * Keeps a single shown or hidden flag and posts a fresh PasscodeState after Init and after each
 * show tap.
 */
package passcode

import app.ui.base.BaseViewModel

/**
 * Holds the stored passcode, shown hidden until the user asks to see it, and whether biometrics
 * also unlock the app.
 */
class PasscodeInfoViewModel(
    private val passcode: String?,
    private val isBiometricsEnabled: Boolean
) : BaseViewModel() {

    private var isPasscodeShown = false

    override fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            Init -> postState()
            ShowPasscodeClicked -> {
                // Each tap toggles the flag, so a second tap hides the passcode again.
                isPasscodeShown = !isPasscodeShown
                postState()
            }
        }
    }

    private fun postState() {
        // When shown, a null passcode becomes an empty string, so only the hidden state carries
        // null.
        postMessage(PasscodeState(if (isPasscodeShown) passcode.orEmpty() else null, isBiometricsEnabled))
    }

    data object Init : ViewEvent
    data object ShowPasscodeClicked : ViewEvent

    /**
     * [passcode] is null while it is hidden.
     */
    data class PasscodeState(val passcode: String?, val isBiometricsEnabled: Boolean) : ViewMessage
}
