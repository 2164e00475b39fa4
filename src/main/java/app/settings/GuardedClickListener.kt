package app.settings

import android.view.View
import app.binding.SettingsBinding

class GuardedClickListener(
    private val binding: SettingsBinding,
    private val fragment: SettingsFragment
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        // Clicks within 750 ms of the last accepted one are dropped to avoid double handling.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(binding.passcodeItem) {
                // Besides the time check, clicks are also ignored while the passcode item is
                // loading.
                if (!isLoading) fragment.viewModel.handleViewEvent(
                    SettingsViewModel.SettingsEvent.PasscodeInfoClicked
                )
            }
        }
    }
}
