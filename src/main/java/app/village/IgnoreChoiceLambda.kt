package app.village

import com.ralrolix.undo.core.models.results.BottomSheetResult
import o4.ApiCallWithDefaults

/**
 * The sheet only informs (an activation in progress); its choice leads nowhere.
 */
object IgnoreChoiceLambda : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(apiCall: ApiCallWithDefaults, choice: BottomSheetResult.Choice) = Unit
}
