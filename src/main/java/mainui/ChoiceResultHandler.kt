package mainui

import navigation.dialogs.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult
import com.ralrolix.undo.ui.activity.MainActivity

class ChoiceResultHandler(private val activity: MainActivity) :
    (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    /**
     * Both promise and result are ignored; any choice opens the main screen as the new root.
     */
    override fun invoke(promise: ApiCallWithDefaults, result: BottomSheetResult.Choice) {
        // Whatever was chosen, the main screen is opened as the new root
        activity.router.newRootScreen(activity.screenList.mainScreen())
    }
}
