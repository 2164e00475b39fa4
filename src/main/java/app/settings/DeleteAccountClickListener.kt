/*
 * Opens a delete-account confirmation bottom sheet and ignores repeat clicks that come within 750
 * ms of the last accepted one.
 */
package app.settings

import android.view.View
import be.undo.app.R

class DeleteAccountClickListener(
    private val fragment: SettingsFragment
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        // The check is strictly greater, so clicks at 1000 and 1750 ms accept only the first;
        // because lastClickTime starts at 0, the first click passes.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            // BottomSheetChoiceHandler is passed in as htmlContent and serves as the sheet's
            // choice callback.
            fragment.router.navigate(
                fragment.screenList.actionBottomSheet(
                    title = fragment.getString(R.string.account_settings_delete_account_dialog_title),
                    description = fragment.getString(R.string.account_settings_delete_account_dialog_description),
                    primaryActionText = fragment.getString(R.string.common_cancel),
                    availabilityLabel = fragment.getString(R.string.common_delete),
                    isRegisteredUser = false,
                    inventoryEnabled = false,
                    htmlContent = BottomSheetChoiceHandler(fragment)
                )
            )
        }
    }
}
