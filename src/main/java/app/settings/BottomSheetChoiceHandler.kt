package app.settings

import com.ralrolix.undo.core.models.results.BottomSheetResult

class BottomSheetChoiceHandler(
    private val fragment: SettingsFragment
) : (Any?, Any?) -> Unit {
    override fun invoke(dialog: Any?, result: Any?) {
        // Only Choice.NO starts account deletion; every other choice is ignored.
        when (result as BottomSheetResult.Choice) {
            BottomSheetResult.Choice.NO -> fragment.viewModel.handleViewEvent(
                SettingsViewModel.SettingsEvent.OnDeleteAccountClicked
            )
            else -> Unit
        }
    }
}
