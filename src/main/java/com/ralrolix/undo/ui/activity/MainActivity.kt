/*
 * Hosts the app's single-activity navigation. It keeps the splash screen up until the view model
 * asks to hide it, routes deep-link intents into view-model events, and turns view-model effects
 * into root-screen changes, dialogs, permission requests, install-referrer connections and Play
 * in-app update flows. onCreate starts two collectors on lifecycleScope, one for viewEffects and
 * one for viewActions, and both reach back into this activity's fields. The Cicerone navigator and
 * screenNameListener are live only while the activity is resumed. showLoader and hideLoader form a
 * pair that blocks touches and saves, then restores, the system bar colors.
 */
package com.ralrolix.undo.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.ui.base.BaseViewModel
import app.callbacks.SessionExpiredAction
import app.callbacks.UpdateInstallListener
import app.fragments.UndoService
import app.logging.RemoteLogger
import app.navigation.ActivityNavigator
import app.navigation.ResetStack
import app.navigation.ScreenTracker
import app.referrer.ReferrerErrorCallback
import app.referrer.ReferrerStateListener
import app.screens.AnalyticsScreen
import app.types.ActivationSource
import app.ui.base.BaseActivity
import app.ui.ext.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.android.installreferrer.api.InstallReferrerClient
import com.ralrolix.undo.R
import com.ralrolix.undo.databinding.ActivityMainBinding
import com.github.terrakok.cicerone.Cicerone
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : BaseActivity(R.layout.activity_main) {
    companion object {
        /**
         * Packs the three UTM values into one Bundle and logs that same bundle under three event
         * names, so all three events carry identical parameters, including empty strings when
         * handleIntent found no parameter.
         */
        fun logCampaign(source: String, medium: String, campaign: String) {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("medium", medium)
            bundle.putString("campaign", campaign)

            AnalyticsTracker.getInstance().logEvent("custom_firebase_campaign", bundle)
            AnalyticsTracker.getInstance().logEvent("campaign_details", bundle)
            AnalyticsTracker.getInstance().logEvent("app_open", bundle)
        }
    }

    /**
     * Obtained through Koin; intent routing and both collectors talk to it only through onEvent
     * and its two flows.
     */
    val viewModel: MainActivityViewModel by viewModel()

    /**
     * Kept so EffectCollector can release the keep-on-screen condition later; null until onCreate
     * installs the splash screen.
     */
    private var splashScreen: SplashScreen? = null
    val binding by viewBinding(ActivityMainBinding::bind)

    /**
     * Supplies the NavigatorHolder that receives navigator in onResumeFragments and loses it in
     * onPause, so screen commands reach the activity only while it is resumed.
     */
    private val navigationHost: Cicerone<ScreenTracker> by inject()
    private val navigator = ActivityNavigator(this)
    val screenTracker: ScreenTracker by inject()
    val billingManager: UndoService by inject()

    /** The router and the screens factory under the names the result handlers use. */
    val router: ScreenTracker get() = screenTracker
    val screenList: UndoService get() = billingManager
    /**
     * Non-null only between a showLoader call that saved the bars and the next hideLoader;
     * hideLoader reads null as nothing to restore.
     */
    private var originalStatusBarColor: Int? = null
    private var originalNavigationBarColor: Int? = null
    /**
     * Icon appearance captured together with originalStatusBarColor and restored only when that
     * color was saved.
     */
    private var lightStatusBars = false
    /**
     * When true, showLoader neither saves nor darkens the bars, even with loadBackground set; it
     * is public so callers can set it.
     */
    var isStatusBarChanged = false
    /**
     * Created on first use: the delayed coroutine in onCreate, onResume or onDestroy.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }
    /**
     * Chooses both which check onResume runs and which AppUpdateOptions every update flow in this
     * class is started with.
     */
    var updateType = AppUpdateType.FLEXIBLE

    /**
     * Taken from showLoader's argument and reset to true by hideLoader; while false, onBackPressed
     * does nothing.
     */
    private var navigationEnabled = true
    /**
     * Set at the end of onResume and nulled in onPause; it forwards each screen report to the view
     * model as a ScreenRequested event, so anything invoking it must handle null.
     */
    var screenNameListener: ((screenName: AnalyticsScreen, isMainScreen: Boolean) -> Unit)? = null
    /**
     * Built by the connect effect and cleared by the close effect, so there is at most one client
     * between those two effects.
     */
    private var referrerClient: InstallReferrerClient? = null

    /**
     * Maps each view effect to an activity action; null values return early and unmatched effects
     * fall into the empty else branch.
     */
    class UiEventCollector(private val activity: MainActivity) :
        FlowCollector<BaseViewModel.ViewEffect?> {
        override suspend fun emit(value: BaseViewModel.ViewEffect?) {
            val event = value ?: return

            when (event) {
                is MainActivityViewModel.ViewEffect.CodeReceived -> {
                    // newRootScreen replaces the whole stack, so the registration screen built
                    // with the received code becomes the only screen.
                    activity.screenTracker.newRootScreen(
                        activity.billingManager.registrationMethodScreen(event.code)
                    )
                }

                MainActivityViewModel.ViewEffect.GoToRegistrationMethodScreen -> {
                    activity.screenTracker.newRootScreen(
                        activity.billingManager.registrationMethodScreen()
                    )
                    // The notification permission is requested with request code 0 right after the
                    // root screen is replaced, the same as in the passcode branch.
                    activity.requestPermissions(
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        0
                    )
                }

                MainActivityViewModel.ViewEffect.GoToPasscodeScreen -> {
                    // The passcode screen is built with APPLY_FROM_SPLASH as its activation
                    // source.
                    activity.screenTracker.newRootScreen(activity.billingManager.passcodeScreen(ActivationSource.APPLY_FROM_SPLASH))
                    activity.requestPermissions(
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        0
                    )
                }

                is MainActivityViewModel.ViewEffect.ShowSessionExpiredAndLogout -> {
                    // The reset command gets an empty list and is executed before the dialog is
                    // requested.
                    activity.screenTracker.execute(ResetStack(arrayOf<String>().toList()))
                    // The sheet is typed "SESSION_EXPIRED" and gets a SessionExpiredAction built
                    // with the activity.
                    activity.screenTracker.showDialog(
                        activity.billingManager.actionBottomSheet(
                            title = activity.getString(R.string.session_expired_title),
                            description = activity.getString(R.string.session_expired_description),
                            primaryActionText = activity.getString(R.string.bottom_sheet_ok_text),
                            baseType = "SESSION_EXPIRED",
                            htmlContent = SessionExpiredAction(activity)
                        )
                    )
                }

                is MainActivityViewModel.ViewEffect.ShowUpdateInfo -> {
                    // The listener is registered only for flexible updates, whose download runs in
                    // the background; the flow options themselves come from updateType, not
                    // event.flexible.
                    if (event.flexible)
                        activity.appUpdateManager.registerListener(activity.installListener)
                    activity.appUpdateManager.startUpdateFlowForResult(
                        event.info,
                        activity.updateLauncher,
                        AppUpdateOptions.newBuilder(activity.updateType).build()
                    )
                }

                MainActivityViewModel.ViewEffect.ConnectReferrerClientAndGetParams -> {
                    // An existing client is reused, so repeated connect effects never build a
                    // second one.
                    if (activity.referrerClient == null)
                        activity.referrerClient = InstallReferrerClient.newBuilder(activity).build()
                    activity.referrerClient?.let { client ->
                        client.startConnection(
                            ReferrerStateListener(
                                client,
                                AttributionCallback(activity),
                                ReferrerErrorCallback
                            )
                        )
                    }
                }

                MainActivityViewModel.ViewEffect.CloseReferrerClientConnection -> {
                    // The field is nulled after endConnection, so the next connect effect builds a
                    // fresh client.
                    activity.referrerClient?.endConnection()
                    activity.referrerClient = null
                }

                else -> {}
            }
        }
    }

    /**
     * Created on first access, either by a flexible ShowUpdateInfo or by the unregister in
     * onDestroy.
     */
    private val installListener by lazy {
        UpdateInstallListener(this)
    }

    /**
     * Reacts only to HideSplash; null values and every other action are ignored.
     */
    class EffectCollector(private val activity: MainActivity) :
        FlowCollector<BaseViewModel.ViewAction?> {
        override suspend fun emit(value: BaseViewModel.ViewAction?) {
            val effect = value ?: return

            if (effect == MainActivityViewModel.ViewAction.HideSplash) {
                // Let the splash screen go away
                activity.splashScreen?.setKeepOnScreenCondition { false }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Show the splash screen until the view model asks to hide it
        splashScreen = installSplashScreen().apply {
            // Installed before super.onCreate, as the splash screen library requires; the screen
            // stays until EffectCollector swaps in a condition returning false.
            setKeepOnScreenCondition { true }
        }
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Waits two seconds before asking Play for update info; because the coroutine belongs
            // to lifecycleScope, it is cancelled if the activity is destroyed first.
            delay(2000)
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener(MainActivityStateHandler(this@MainActivity))
        }

        lifecycleScope.launch {
            // Each flow gets its own coroutine because collect suspends until the flow ends;
            // collecting both in one launch would keep the second from starting while the first
            // flow keeps running.
            viewModel.viewEffects.collect(UiEventCollector(this@MainActivity))
        }

        lifecycleScope.launch {
            viewModel.viewActions.collect(EffectCollector(this@MainActivity))
        }

        // Animated preloader needs a GIF-capable image loader
        val imageLoader = ImageLoader.Builder(binding.pbLoader.context)
            .components {
                // ImageDecoderDecoder depends on the platform ImageDecoder added in API 28; older
                // devices fall back to GifDecoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        // The custom loader is passed explicitly so the GIF goes through the decoder chosen above
        // rather than the default loader.
        binding.pbLoader.load(R.drawable.gif_preloader, imageLoader)

        // The launch intent is routed here, before the NoOp event is sent; later intents come
        // through onNewIntent.
        handleIntent(intent)
        viewModel.onEvent(MainActivityViewModel.ViewEvent.NoOp())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that flexible update flows registered.
        appUpdateManager.unregisterListener(installListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("URI from onNewIntent is ${intent.data}")
        // A deep link delivered to the running activity goes through the same routing as the
        // launch intent.
        handleIntent(intent)
    }


    override fun onPause() {
        // The navigator is detached before super.onPause, so navigation commands are held rather
        // than applied to a paused activity.
        navigationHost.getNavigatorHolder().removeNavigator()
        screenNameListener = null

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // On each resume, a finished flexible download brings the restart snackbar back, and an
        // immediate update started by the app that is still running has its flow started again.
        if (updateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        Timber.tag("Google In-App Update")
                            .d("Download completed. Show installation toast")
                        showUpdateSnackbar(this)
                    }
                }
        } else if (updateType == AppUpdateType.IMMEDIATE) {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        Timber.tag("Google In-App Update")
                            .d("Restart in-app update")
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateLauncher,
                            AppUpdateOptions.newBuilder(updateType).build()
                        )
                    }
                }
        }

        screenNameListener = { screenName, isMainScreen ->
            viewModel.onEvent(
                MainActivityViewModel.ViewEvent.ScreenRequested(
                    screenName,
                    isMainScreen
                )
            )
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as registerForActivityResult requires.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { _ ->

        }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached after fragments resume, so the holder hands over commands only once fragment
        // transactions can be applied.
        navigationHost.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only forwards the change to the view model; this method runs only for configuration
        // changes the activity handles itself.
        viewModel.onEvent(MainActivityViewModel.ViewEvent.OnConfigChanged)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // While a loader shown with navigationEnabled false is up, back presses are swallowed;
        // otherwise the loader is hidden before the default back handling runs.
        if (!navigationEnabled) {
            return
        }
        hideLoader()
        super.onBackPressed()
    }

    /**
     * Switches to light status-bar icons on a black status bar; showLoader sets the navigation bar
     * color separately.
     */
    fun applyDarkSystemBars() {
        window?.apply {
            WindowCompat.getInsetsController(this, decorView).apply {
                isAppearanceLightStatusBars = false            // white glyphs
            }
            statusBarColor = getColor(be.undo.app.R.color.bg_black)
        }
    }


    fun hideLoader() {
        // The early return makes repeated calls harmless, and it also keeps the saved colors from
        // being restored twice.
        if (binding.pbLoader.visibility != View.VISIBLE)
            return

        navigationEnabled = true
        binding.pbLoader.visibility = View.GONE
        binding.ivProgressBackground.visibility = View.GONE

        // Posted to the decor view's queue, so touches come back on a later pass of the UI thread
        // rather than immediately.
        window.decorView.post {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

        // Restore status bar icon color and color
        originalStatusBarColor?.let { originalColor ->
            window?.let {
                WindowCompat.getInsetsController(it, it.decorView)
                    .run { isAppearanceLightStatusBars = this@MainActivity.lightStatusBars }
                it.statusBarColor = originalColor
            }
        }
        originalStatusBarColor = null
        originalNavigationBarColor?.let {
            window.navigationBarColor = it
        }
        originalNavigationBarColor = null
    }

    @Suppress("DEPRECATION")
    fun showLoader(loadBackground: Boolean, navigationEnabled: Boolean) {
        // A second call while the loader is up changes nothing. For example, showLoader(true,
        // false) followed by showLoader(false, true) keeps back presses blocked.
        if (binding.pbLoader.visibility == View.VISIBLE)
            return
        this.navigationEnabled = navigationEnabled
        // Blocks all touches on the window until hideLoader clears the flag.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        if (loadBackground)
            binding.ivProgressBackground.visibility = View.VISIBLE
        hideKeyboard()
        binding.pbLoader.visibility = View.VISIBLE

        // Bars are saved and darkened only when a background is shown. For example,
        // showLoader(false, true) leaves the bars alone, and the next hideLoader finds nothing to
        // restore.
        if (!isStatusBarChanged && loadBackground) {
            // Save original status bar color and icon appearance
            originalStatusBarColor = window.statusBarColor
            with(WindowCompat.getInsetsController(window, window.decorView)) {
                lightStatusBars = isAppearanceLightStatusBars
            }
            originalNavigationBarColor = window.navigationBarColor
            applyDarkSystemBars()
            window.navigationBarColor = getColor(be.undo.app.R.color.bg_black)
        }
    }

    /**
     * Branches test substrings in order and the first match wins. "/order/payments/confirm" also
     * contains "/order/payments", and "/apps/android" contains "/android", so the specific paths
     * must stay above the generic ones.
     */
    fun handleIntent(referringIntent: Intent) {
        // Get the deep link path from the incoming intent
        val dataString = referringIntent.data?.path
        dataString?.let { RemoteLogger.getInstance().log("handleIntent $it") }

        when {
            dataString == null -> {
                // No data string provided, fallback to default behavior
                viewModel.onEvent(MainActivityViewModel.ViewEvent.GetUtmReferrerIfNeeded)
            }

            // The code query parameter may be null, and it is passed on as is.
            dataString.contains("/integration/itsme") || dataString.contains("/login/itsme") -> {
                // Handle ItsMe login intent
                viewModel.onEvent(
                    MainActivityViewModel.ViewEvent.PaymentIntentReceived(
                        referringIntent.data?.getQueryParameter(
                            "code"
                        )
                    )
                )
            }

            dataString.contains("/api/customer/email/confirm")
                    || dataString.contains("/emails/confirm") -> {
                // Handle email confirmation intent
                val token = referringIntent.data?.getQueryParameter("token")
                // A missing token reaches the view model as null.
                viewModel.onEvent(MainActivityViewModel.ViewEvent.ReferrerReceived(token))
            }

            dataString.contains("/order/payments/success") -> {
                // Handle successful payment intent
                viewModel.onEvent(MainActivityViewModel.ViewEvent.StripePaymentIntentComes)
            }

            dataString.contains("/order/payments/confirm") -> {
                // Handle payment confirmation success or failure
                val redirectStatus = referringIntent.data?.getQueryParameter("redirect_status")
                // Anything other than "succeeded", including a missing parameter (null), is
                // treated as a failure and logged remotely.
                when (redirectStatus) {
                    "succeeded" -> viewModel.onEvent(MainActivityViewModel.ViewEvent.StripePaymentIntentComes)
                    else -> {
                        // Payment failed or canceled
                        RemoteLogger.getInstance().log("Payment failed, status: $redirectStatus")
                        viewModel.onEvent(MainActivityViewModel.ViewEvent.FailedStripePaymentIntentComes)
                    }
                }
            }

            dataString.contains("/order/payments") -> {
                // Check if payment was canceled
                val isCanceled = referringIntent.data?.getQueryParameter("cancel") != null
                if (isCanceled) {
                    viewModel.onEvent(MainActivityViewModel.ViewEvent.FailedStripePaymentIntentComes)
                }
            }

            dataString.contains("/apps/android") || dataString.contains("/android") -> {
                // Handle Android deep link with UTM parameters
                val source = referringIntent.data?.getQueryParameter("utm_source") ?: ""
                val medium = referringIntent.data?.getQueryParameter("utm_medium") ?: ""
                val campaign = referringIntent.data?.getQueryParameter("utm_campaign") ?: ""
                logCampaign(source, medium, campaign)
                viewModel.onEvent(MainActivityViewModel.ViewEvent.GetUtmReferrerIfNeeded)
            }

            else -> {
                // Default action if none of the conditions match
                viewModel.onEvent(MainActivityViewModel.ViewEvent.ProvideFirstScreenIfNeeded)
            }
        }
    }

    /**
     * The snackbar is indefinite, so it stays until the user acts; the action calls
     * completeUpdate, which installs the downloaded flexible update and restarts the app.
     */
    fun showUpdateSnackbar(activity: MainActivity) {
        Snackbar.make(
            activity.binding.root,
            R.string.in_app_update_downloaded_title,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(R.string.in_app_update_downloaded_restart) {
                activity.appUpdateManager.completeUpdate()
            }
            setActionTextColor(activity.getColor(be.undo.app.R.color.green))
            show()
        }
    }
}
