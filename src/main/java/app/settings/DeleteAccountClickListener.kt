package app.settings

import android.view.View
import be.undo.app.R
import app.fragments.UndoService

class DeleteAccountClickListener(
    private val fragment: SettingsFragment
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        // Clicks within 750 ms of the last accepted one are dropped to avoid double handling.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            // Opens a confirm-delete bottom sheet; the chosen option goes to
            // BottomSheetChoiceHandler.
            fragment.router.navigate(
                UndoService.UndoServiceDefaults.fetchEmissionDetailsDefaults(
                    list = fragment.screenList,
                    title = fragment.getString(R.string.account_settings_delete_account_dialog_title),
                    description = fragment.getString(R.string.account_settings_delete_account_dialog_description),
                    leftButton = null,
                    cancelButtonText = fragment.getString(R.string.common_cancel),
                    confirmButtonText = fragment.getString(R.string.common_delete),
                    confirmAsDrawable = false,
                    showCloseIcon = false,
                    titleGravity = 0,
                    onDismissRequest = null,
                    responseCallback = BottomSheetChoiceHandler(fragment)
                )
            )
        }
    }
}
