/*
 * Turns the boolean outcome of a save into one RefurbishedViewModel effect. Success gives
 * OnSuccess with the refurbished choice fixed when this callback was built; failure gives
 * ShowError with the default error text. eventInProgress is released afterwards.
 */
package app.sustainability.refurbished

import be.undo.app.R

class SavedResultCallback(
    private val viewModel: RefurbishedViewModel,
    private val refurbished: Boolean,
) : (Boolean) -> Unit {
    /**
     * A call that returns false is shown with the default error text, not as success.
     */
    override fun invoke(success: Boolean) {
        viewModel.emitViewEffect(
            if (success) {
                RefurbishedViewModel.ViewEffect.OnSuccess(refurbished)
            } else {
                RefurbishedViewModel.ViewEffect.ShowError(
                    viewModel.strings.getString(R.string.default_error_text),
                )
            },
        )
        // Cleared on both true and false, so the next click can send again.
        viewModel.eventInProgress = false
    }
}
