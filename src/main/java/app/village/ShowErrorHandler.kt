/*
 * Treats every AppError the same way, emitting ShowError with the reminder error text.
 */
package app.village

import domain.AppError
import be.undo.app.R

internal class ShowErrorHandler(private val viewModel: VillageMapViewModel) : (AppError) -> Unit {
	override fun invoke(error: AppError) {
		viewModel.emitViewEffect(VillageMapViewModel.ViewEffect.ShowError(viewModel.strings.getString(R.string.home_reminder_error_text)))
	}
}
