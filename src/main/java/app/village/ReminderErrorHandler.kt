/*
 * Reacts to any AppError from the project list by emitting a ShowError effect on
 * VillageMapViewModel with the reminder error text.
 */
package app.village

import domain.AppError
import be.undo.app.R

class ReminderErrorHandler(
    private val viewModel: VillageMapViewModel
) : (AppError) -> Unit {
    override fun invoke(it: AppError) {

        viewModel.emitViewEffect(
            VillageMapViewModel.ViewEffect.ShowError(
                viewModel.strings.getString(
                    R.string.home_reminder_error_text
                )
            )
        )
    }
}
