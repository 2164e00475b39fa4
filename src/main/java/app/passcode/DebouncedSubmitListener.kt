/*
 * Click listener that sends SubmitPressed to the view model and drops clicks within 750 ms of the
 * last accepted one.
 */
package app.passcode

import app.passcode.PasscodeViewModel.UiEvent
import android.view.View

internal class DebouncedSubmitListener(
    private val fragment: PasscodeFragment,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 750) {
            // Only accepted clicks move the window; the first click passes because lastClickTime
            // starts at 0.
            lastClickTime = currentTime
            fragment.viewModel.uiEvent(UiEvent.SubmitPressed)
        }
    }
}
