/*
 * Sends AccountSettingsClicked to the settings view model and drops any click within 750 ms of the
 * last accepted one; the first click passes.
 */
package app.settings

import android.view.View

class FirstActionClickListener(
    private val fragment: SettingsFragment
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleViewEvent(
                SettingsViewModel.SettingsEvent.AccountSettingsClicked
            )
        }
    }
}
