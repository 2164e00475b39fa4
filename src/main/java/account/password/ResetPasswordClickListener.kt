/*
 * Sends ResetPasswordClicked to the fragment's ViewModel; a click counts only when more than 750
 * ms have passed since the last accepted one.
 */
package account.password

import android.view.View

class ResetPasswordClickListener(private val fragment: EnterPasswordFragment) : View.OnClickListener {
    private var debounce = 0L
    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        if (time - debounce > 750) {
            debounce = time
            fragment.viewModel.handleEvent(EnterPasswordViewModel.ViewEvent.ResetPasswordClicked)
        }
    }

}
