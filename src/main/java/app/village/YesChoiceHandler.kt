/*
 * Bottom-sheet callback that confirms an unsubscribe: only YES sends UnsubscribeConfirmed to the
 * fragment's view model, which starts a deactivation request; other choices and apiCall are
 * ignored.
 */
package app.village

import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

class YesChoiceHandler(private val fragment: VillageSubscriptionInfoFragment) : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(apiCall: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES ->
                fragment.viewModel.dispatchAction(VillageSubscriptionViewModel.UserAction.UnsubscribeConfirmed)

            else -> {}
        }
    }
}
