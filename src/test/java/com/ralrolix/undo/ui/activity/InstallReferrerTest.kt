/*
 * Checks that campaign parameters become analytics events, from two sources: a referrer string
 * handed over by a bound install-referrer service, and the query of a view intent delivered to the
 * running activity. playStore registers a package, a service and its bind action with the
 * Robolectric package manager, and routes binds to that component to a stub, so it must run before
 * launch. campaignEvents reads the analytics log afterwards. It keeps the messages that contain
 * every key=value pair and returns their event names in log order.
 */
package com.ralrolix.undo.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import api.PreferencesRepository
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The campaign of the install referrer (from a Play Store install-referrer service set up here) or
 * of an app link is logged as three analytics events; the referrer is read once.
 */
@RunWith(AppTestRunner::class)
class InstallReferrerTest {

    @get:Rule
    val app = AppStart()
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun `the install referrer's campaign is logged, remembered and its connection closed`() {
        // Must come before launch, because the app may bind to the referrer service as it starts.
        playStore("utm_source=news&utm_medium=mail&utm_campaign=spring")
        app.launch()

        // The flag is read from the PreferencesRepository held by Koin, so the wait ends only once
        // the referrer has been processed and stored.
        app.waitUntil { GlobalContext.get().get<PreferencesRepository>().isReferrerInfoSaved() }
        // A connection shows up in unboundServiceConnections only after the app unbinds it, so
        // this wait proves the service connection was closed.
        app.waitUntil { shadowOf(context).unboundServiceConnections.isNotEmpty() }
        // The logged pairs drop the utm_ prefix: utm_source=news in the referrer is matched as
        // source=news.
        assertEquals(listOf("custom_firebase_campaign", "campaign_details", "app_open"), campaignEvents("source=news, medium=mail, campaign=spring"))
    }

    @Test
    fun `an app link logs its campaign`() {
        val controller = app.launch()
        // The link reaches the activity launched above through newIntent, not through the launch
        // intent.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/apps/android?utm_source=ad&utm_medium=cpc&utm_campaign=june")))
        assertEquals(listOf("custom_firebase_campaign", "campaign_details", "app_open"), campaignEvents("source=ad, medium=cpc, campaign=june"))
    }

    /** Names of the logged analytics events that carry these campaign values, in order. */
    private fun campaignEvents(values: String): List<String> =
        ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
            .filter { msg -> values.split(", ").all { it in msg } }
            .map { it.removePrefix("event ").substringBefore(' ') }

    /**
     * The package, the service and its bind action must all be registered for the service to be
     * found, and binds to the component then return the stub below.
     */
    private fun playStore(referrer: String) {
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packageManager = shadowOf(context.packageManager)
        // The suppression covers the deprecated installPackage and versionCode.
        @Suppress("DEPRECATION")
        packageManager.installPackage(PackageInfo().apply {
            packageName = component.packageName
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        packageManager.addServiceIfNotPresent(component)
        packageManager.addIntentFilterForService(component, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // Any bind to this component gets this Stub, whose c always answers with a Bundle holding
        // the given referrer under install_referrer.
        shadowOf(context).setComponentNameAndServiceForBindService(component, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }
}
