/*
 * Gets each install state change as an InstallStateUpdatedListener and acts only on
 * InstallStatus.DOWNLOADED, passing the activity to its own showUpdateSnackbar. Every other status
 * is ignored, and a repeated DOWNLOADED shows the snackbar again.
 */
package app.callbacks

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.ralrolix.undo.ui.activity.MainActivity

/**
 * Offers the restart once a flexible update has been downloaded.
 */
class UpdateInstallListener(private val activity: MainActivity) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar(activity)
        }
    }
}
