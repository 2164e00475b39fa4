/*
 * Bottom sheet choice handler that ignores both the call and the chosen option; the detail info
 * sheet uses it as htmlContent.
 */
package app.devices.emissions

import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

object NoOpChoiceHandler : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(apiCall: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        // No-op
    }
}
