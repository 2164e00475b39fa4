/*
 * Callback for Play update info. It picks an update type from the update priority, checks whether
 * that type is allowed, and, if so, passes the info to the activity's view model.
 */
package com.ralrolix.undo.ui.activity

import com.google.android.play.core.appupdate.AppUpdateInfo

class MainActivityStateHandler(
    private val activity: MainActivity
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        // 2 = update available; priority 4 and above selects update type 1, otherwise 0
        if (info.updateAvailability() == 2) {
            // The type is stored on the activity before the check. For example, priority 5 gives
            // type 1, which is sent with flexible = false.
            activity.updateType = if (info.updatePriority() >= 4) 1 else 0
            val updateAllowed = if (activity.updateType == 1)
                info.isUpdateTypeAllowed(1)
            else
                info.isUpdateTypeAllowed(0)

            // If the chosen type is not allowed, no event is sent, but updateType keeps its new
            // value.
            if (updateAllowed) {
                activity.viewModel.handleEvent(
                    MainActivityViewModel.ViewEvent.UpdateInfoReceived(
                        flexible = activity.updateType == 0,
                        info = info
                    )
                )
            }
        }
    }
}
