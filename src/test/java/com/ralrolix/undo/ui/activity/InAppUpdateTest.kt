/*
 * Launches the app, collects ShowUpdateInfo effects from the activity's view model, and feeds
 * update info from Play Core's FakeAppUpdateManager into a MainActivityStateHandler. A flexible
 * update for version 42 gives one flexible offer and stores 42 as the version code; the same info
 * again gives nothing, while an immediate update for 43 with priority 5 gives a second,
 * non-flexible offer and sets the activity's update type.
 */
package com.ralrolix.undo.ui.activity

import androidx.lifecycle.lifecycleScope
import api.PreferencesRepository
import app.ui.base.BaseViewModel
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * Google Play is not here: the update offers come from Play Core's own fake manager and go through
 * the activity's update handler, view model and the stored version code.
 */
@RunWith(AppTestRunner::class)
class InAppUpdateTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a flexible update is offered once per version, an urgent one as an immediate update`() {
        val controller = app.launch()
        app.waitForScreen(controller) { it != null }
        val activity = controller.get()
        val offers = mutableListOf<MainActivityViewModel.ViewEffect.ShowUpdateInfo>()
        // The collector starts before any update info is handled, so no effect is missed; it runs
        // in the activity's lifecycle scope.
        activity.lifecycleScope.launch {
            activity.viewModel.viewEffects.collect { if (it is MainActivityViewModel.ViewEffect.ShowUpdateInfo) offers += it }
        }
        val play = FakeAppUpdateManager(activity)
        val handler = MainActivityStateHandler(activity)

        play.setUpdateAvailable(42, AppUpdateType.FLEXIBLE)
        // The fake's task is already complete, so its result is read at once.
        handler(play.appUpdateInfo.result)
        app.waitUntil { offers.size == 1 }
        assertEquals(true, offers[0].flexible)
        assertEquals(42, GlobalContext.get().get<PreferencesRepository>().getVersionCode())

        // Version 42 again: no offer follows, which the later wait for exactly two offers
        // confirms.
        handler(play.appUpdateInfo.result)
        play.setUpdateAvailable(43, AppUpdateType.IMMEDIATE)
        play.setUpdatePriority(5)
        handler(play.appUpdateInfo.result)
        app.waitUntil { offers.size == 2 }
        assertEquals(false, offers[1].flexible)
        assertEquals(AppUpdateType.IMMEDIATE, activity.updateType)
    }
}
