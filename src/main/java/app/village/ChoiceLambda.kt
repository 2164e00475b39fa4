/*
 * Listener for a card's bottom sheet result. The position is fixed when the listener is built, so
 * the event names the card the sheet was opened for; the apiCall argument is not read.
 */
package app.village

import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

/**
 * Only YES approves the subscription of the card at [position]; any other choice leaves it.
 */
class ChoiceLambda(
    private val fragment: VillageMapFragment,
    private val position: Int
) : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(apiCall: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES ->
                fragment.viewModel.obtainEvent(VillageMapViewModel.UserAction.PagerItemSubscribeApproved(position))

            else -> {}
        }
    }
}
