package app.village

import com.ralrolix.undo.core.models.results.BottomSheetResult
import o4.ApiCallWithDefaults

/**
 * The result sheet after a subscription from the map: its OK only closes it, the card already
 * shows the new state.
 */
object ConfirmEvent : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(apiCall: ApiCallWithDefaults, choice: BottomSheetResult.Choice) = Unit
}
