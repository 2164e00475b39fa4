/*
 * Written as a two-argument function type so it can be passed directly as the sheet's callback.
 * Both arguments are ignored, and every call hands billingManager's screen to
 * screenTracker.newRootScreen.
 */
package app.callbacks

import com.ralrolix.undo.core.models.results.BottomSheetResult
import com.ralrolix.undo.ui.activity.MainActivity
import navigation.dialogs.ApiCallWithDefaults

/**
 * Whatever is chosen in the session-expired sheet, the user starts over at the registration
 * method screen.
 */
class SessionExpiredAction(private val activity: MainActivity) :
    (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {

    override fun invoke(dialog: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        activity.screenTracker.newRootScreen(activity.billingManager.registrationMethodScreen())
    }
}
