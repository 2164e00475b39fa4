/*
 * Bottom-sheet callback that, only on OK, sends BackClicked to the fragment's view model; other
 * choices and the apiCall argument are ignored.
 */
package app.village

import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

class OkChoiceHandler(private val fragment: VillageSubscriptionInfoFragment) : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(apiCall: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            // BackClicked makes the view model emit GoBackWithResult with its current params.
            BottomSheetResult.Choice.OK -> fragment.viewModel.dispatchAction(VillageSubscriptionViewModel.UserAction.BackClicked)
            else -> {}
        }
    }
}
