/*
 * Callback for the delete-account bottom sheet: only the NO choice sends OnDeleteAccountClicked,
 * and every other choice is ignored.
 */
package app.settings

import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

class BottomSheetChoiceHandler(
    private val fragment: SettingsFragment
) : (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit {
    override fun invoke(dialog: ApiCallWithDefaults, result: BottomSheetResult.Choice) {
        when (result) {
            BottomSheetResult.Choice.NO -> fragment.viewModel.handleViewEvent(
                SettingsViewModel.SettingsEvent.OnDeleteAccountClicked
            )
            else -> Unit
        }
    }
}
