/*
 * Callback that compares a version number it receives with the available target version. When the
 * received one is lower, it passes the target to startInAppUpdate and shows the update info as
 * flexible.
 */
package com.ralrolix.undo.ui.activity

import timber.log.Timber
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo

class InAppUpdateCheck(
    private val targetVersion: Int,
    private val viewModel: MainActivityViewModel,
    private val info: UpdateInfo,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val version = (p1 as Number).toInt()
        Timber.tag("Google In-App Update")
        Timber.d("Version from prefs is $version and version from api is $targetVersion")
        // A received 5 against a target of 7 starts the update, while equal or higher versions do
        // nothing.
        if (version < targetVersion) {
            viewModel.startInAppUpdate(targetVersion)
            viewModel.emitViewEffect(MainActivityViewModel.ViewEffect.ShowUpdateInfo(true, info))
        }
    }
}
