package app.settings

import android.view.View
import app.binding.FragmentSettingsBinding

class GuardedClickListener(
    private val binding: FragmentSettingsBinding,
    private val fragment: SettingsFragment
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        // Clicks within 750 ms of the last accepted one are dropped to avoid double handling.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            // Besides the time check, clicks are also ignored while the settings are loading.
            if (!fragment.isProgressBarShowing()) fragment.viewModel.handleViewEvent(
                SettingsViewModel.SettingsEvent.PasscodeInfoClicked
            )
        }
    }
}
