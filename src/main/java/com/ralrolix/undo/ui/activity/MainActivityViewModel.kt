/*
 * Drives the main activity's startup. handleEvent takes view events from the activity and either
 * runs use cases on viewModelScope or sends view effects and actions back to the activity. The
 * initialized flag records that a start screen was chosen or a payment code was passed on. It
 * decides whether later payment, Stripe and referrer events continue the current flow or first
 * pick a start screen. The version field carries the available update version from
 * UpdateInfoReceived to a later FlexibleUpdateCancelled. From construction on, a logout check
 * collected from a flow can emit a session-expired effect at any time.
 */
package com.ralrolix.undo.ui.activity

import androidx.lifecycle.viewModelScope
import app.confirmemail.ConfirmEmailParams
import app.confirmemail.ConfirmEmailUseCase
import app.domain.version.AvailableVersionParams
import app.domain.version.GetAvailableVersionUseCase
import app.domain.version.SetAvailableVersionUseCase
import app.login.CheckNeedToLogoutUseCase
import app.passcode2.GetPasscodeUseCase
import app.ui.base.BaseViewModel
import analytics.ScreenEventParams
import app.usecases.common.SendAnalyticsScreenEventUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import mainui.ActivityNavigationLambda
import mainui.OpenScreenLambda
import referrer.GetReferrerInfoUseCase
import referrer.SetReferrerInfoUseCase
import screen.Screen
import timber.log.Timber
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import domain.Result

class MainActivityViewModel(
    checkNeedToLogoutUseCase: CheckNeedToLogoutUseCase,
    private val referrerUseCase: ConfirmEmailUseCase,
    private val screenUseCase: GetPasscodeUseCase,
    private val flexibleUpdateUseCase: GetAvailableVersionUseCase,
    private val inAppUpdateUseCase: SetAvailableVersionUseCase,
    private val utmTagsUseCase: GetReferrerInfoUseCase,
    private val navigationUseCase: SetReferrerInfoUseCase,
    private val screenNavigationUseCase: SendAnalyticsScreenEventUseCase,
) : BaseViewModel() {

    /**
     * Runs for the life of viewModelScope. Each true value from the logout flow emits
     * ShowSessionExpiredAndLogout, and false values are ignored.
     */
    init {
        viewModelScope.launch {
            checkNeedToLogoutUseCase.execute(Dispatchers.IO).collect { logout ->
                if (logout) emitViewEffect(ViewEffect.ShowSessionExpiredAndLogout)
            }
        }
    }

    /**
     * Set true once a start screen has been chosen or a payment code has been passed on, and
     * nothing in this class resets it.
     */
    private var initialized = false
    /**
     * Available version code from the last UpdateInfoReceived. It stays 0 until one arrives, and
     * startInAppUpdate ignores 0.
     */
    private var version = 0

    abstract class ViewEvent : BaseViewModel.ViewEvent {
        data object OnConfigChanged : ViewEvent()
        class NoOp : ViewEvent()
        class PaymentIntentReceived(val code: String?) : ViewEvent()
        class UpdateInfoReceived(val flexible: Boolean, val info: UpdateInfo) : ViewEvent()
        class ReferrerReceived(val referrer: String?) : ViewEvent()
        class ScreenRequested(
            val screenName: Screen,
            val replace: Boolean
        ) : ViewEvent()

        data object ProvideFirstScreenIfNeeded : ViewEvent()
        data object FlexibleUpdateCancelled : ViewEvent()
        data object GetUtmReferrerIfNeeded : ViewEvent()
        data object UtmTagsReceived : ViewEvent()
        data object StripePaymentIntentComes : ViewEvent()
        data object FailedStripePaymentIntentComes : ViewEvent()
    }

    abstract class ViewAction : BaseViewModel.ViewAction {
        data object HideSplash : ViewAction()
    }

    abstract class ViewEffect : BaseViewModel.ViewEffect {
        class ShowUpdateInfo(val flexible: Boolean, val info: UpdateInfo) : ViewEffect()
        data object GoToPasscodeScreen : ViewEffect()
        data object GoToRegistrationMethodScreen : ViewEffect()
        class CodeReceived(val code: String) : ViewEffect()
        class ContinueWithoutPayment : ViewEffect()
        data object ShowSessionExpiredAndLogout : ViewEffect()
        data object ConnectReferrerClientAndGetParams : ViewEffect()
        data object CloseReferrerClientConnection : ViewEffect()
        data object ContinueStripePayment : ViewEffect()
        data object ContinueStripePaymentWithError : ViewEffect()
        data object ConnectionLost : ViewEffect()
        data object ConnectionRestored : ViewEffect()
    }

    /**
     * Events that match no branch are ignored.
     */
    override fun handleEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.ProvideFirstScreenIfNeeded -> {
                // Keeps the start screen from being chosen again, for example after a payment code
                // already set initialized.
                if (!initialized) provideFirstScreen()
            }

            // Config changes and NoOp always rerun provideFirstScreen, even after initialization.
            ViewEvent.OnConfigChanged,
            is ViewEvent.NoOp -> provideFirstScreen()

            is ViewEvent.PaymentIntentReceived ->
                if (viewEvent.code == null) provideFirstScreen()
                else {
                    // A payment code skips the start-screen lookup: the splash is hidden and the
                    // code is passed straight on. A null code falls back to provideFirstScreen.
                    initialized = true
                    postAction(ViewAction.HideSplash)
                    emitViewEffect(ViewEffect.CodeReceived(viewEvent.code))
                }

            is ViewEvent.StripePaymentIntentComes ->
                if (initialized) emitViewEffect(ViewEffect.ContinueStripePayment)
                else provideFirstScreen()

            is ViewEvent.FailedStripePaymentIntentComes ->
                if (initialized) emitViewEffect(ViewEffect.ContinueStripePaymentWithError)
                else provideFirstScreen()

            is ViewEvent.ReferrerReceived -> {
                // The use case result is ignored. Only initialized decides whether a start screen
                // is chosen or the flow continues without payment.
                referrerUseCase.invoke(
                    scope = viewModelScope,
                    params = ConfirmEmailParams(viewEvent.referrer)
                ) { _ ->
                    if (!initialized) provideFirstScreen()
                    else emitViewEffect(ViewEffect.ContinueWithoutPayment())
                }
            }

            is ViewEvent.ScreenRequested -> {
                screenNavigationUseCase.invoke(
                    scope = viewModelScope,
                    params = ScreenEventParams(viewEvent.screenName, viewEvent.replace),
                ) {
                    //no need to react to the result
                }
            }

            is ViewEvent.UpdateInfoReceived -> {
                // Recorded before branching, so a later FlexibleUpdateCancelled can pass the same
                // version to startInAppUpdate.
                version = viewEvent.info.availableVersionCode()
                // Flexible updates go through flexibleUpdateUseCase, whose result is handed to
                // OpenScreenLambda. Other updates show the info at once with flexible set to
                // false.
                if (viewEvent.flexible) flexibleUpdateUseCase(
                    scope = viewModelScope,
                    params = null,
                    onResult = OpenScreenLambda(version, this, viewEvent.info)
                )
                else emitViewEffect(ViewEffect.ShowUpdateInfo(false, viewEvent.info))
            }

            is ViewEvent.FlexibleUpdateCancelled -> {
                // If no update info has arrived yet, version is 0 and this call does nothing.
                startInAppUpdate(version)
            }

            is ViewEvent.GetUtmReferrerIfNeeded -> {
                // The result is handed to ActivityNavigationLambda together with this view model.
                utmTagsUseCase.invoke(
                    scope = viewModelScope,
                    params = null,
                    onResult = ActivityNavigationLambda(this)
                )
            }

            is ViewEvent.UtmTagsReceived -> {
                navigationUseCase.invoke(
                    scope = viewModelScope,
                    params = null,
                ) {
                    // Closes the referrer connection whatever the use case returns.
                    emitViewEffect(ViewEffect.CloseReferrerClientConnection)
                }
            }
        }
    }

    /**After a short delay hides the splash and proceeds to the Passcode screen,
     * or to the Registration method screen when no value is stored*/
    private fun provideFirstScreen() = viewModelScope.launch {
        // The delay suspends only the launched coroutine, so handleEvent returns at once and the
        // start screen follows about half a second later.
        delay(500)
        // A failure counts as a missing value: newInstall becomes null. A null or blank value
        // leads to the registration screen, and any non-blank value leads to the passcode screen.
        screenUseCase.invoke(viewModelScope, null) { response ->
            val newInstall = when (response) {
                is Result.Failure -> null
                is Result.Success -> response.value
            }
            // Set only when the result arrives, so events handled during the delay still see false
            // and may launch provideFirstScreen again.
            initialized = true
            postAction(ViewAction.HideSplash)
            emitViewEffect(
                if (newInstall.isNullOrBlank()) ViewEffect.GoToRegistrationMethodScreen
                else ViewEffect.GoToPasscodeScreen
            )
        }
    }

    /**
     * Called from InAppUpdateCheck and on FlexibleUpdateCancelled. The use case result is ignored.
     */
    fun startInAppUpdate(version: Int) {
        // A version of 0 means none is known. For example, cancelling a flexible update before any
        // update info arrived stops here.
        if (version == 0) return
        Timber.tag("Google In-App Update")
        Timber.d("New version in prefs is $version")
        inAppUpdateUseCase.invoke(viewModelScope, AvailableVersionParams(version)) { }
    }
}
