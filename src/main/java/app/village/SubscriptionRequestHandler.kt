/*
 * Consumes the Result of a subscribe request for one map card. A Left error and a false Right both
 * show the reminder error text. A true Right marks the card as subscribed, posts the new list and
 * then shows the success dialog.
 */
package app.village

import app.village.VillageMapViewModel.ScreenEvent.HideLoading
import app.village.VillageMapViewModel.ScreenEvent.UpdatePager
import app.village.VillageMapViewModel.ViewEffect.ShowError
import app.village.VillageMapViewModel.ViewEffect.ShowSuccessDialog
import be.undo.app.R
import domain.AppError
import domain.Result

/**
 * Handles the result of a subscription request for the pager item at index; index must be a valid
 * position in pagerItems.
 */
class SubscriptionRequestHandler(
	private val viewModel: VillageMapViewModel,
	private val index: Int
) : (Result<AppError, Boolean>) -> Unit {
	/**
	 * Exactly one of the two branches runs, and both start with resetState and HideLoading.
	 */
	override fun invoke(result: Result<AppError, Boolean>) {
		// Both branches reset state and hide the loader before anything else, so the screen never
		// stays in loading.
		result
			.fold(ifLeft = { error ->
				viewModel.resetState()
				viewModel.postAction(HideLoading)
				viewModel.emitViewEffect(
					when (error) {
						is AppError.ApiError -> {
							viewModel.logError(error)
							// API errors are also logged, but the user sees the same message as
							// for other errors.
							ShowError(viewModel.getStrings().getString(R.string.home_reminder_error_text))
						}
						else -> ShowError(viewModel.getStrings().getString(R.string.home_reminder_error_text))
					}
				)
			}, ifRight = { status ->
				viewModel.resetState()
				viewModel.postAction(HideLoading)
				if (status) {
					// Items are replaced with a copy, not mutated, and the updated list is posted
					// before the dialog so the card already shows the new state.
					viewModel.pagerItems[index] = viewModel.pagerItems[index].copy(
						isSubscribed = true, canSubscribe = true
					)
					// Posts the same list object that was just changed, so observers see the item
					// at index already replaced.
					viewModel.postAction(UpdatePager(viewModel.pagerItems))
					// Reads the item back after the copy, so the dialog gets it with isSubscribed
					// and canSubscribe both true.
					viewModel.emitViewEffect(ShowSuccessDialog(viewModel.pagerItems[index]))
				} else {
					// A false status leaves pagerItems untouched, so the card keeps its previous
					// state.
					viewModel.emitViewEffect(
						ShowError(viewModel.getStrings().getString(R.string.home_reminder_error_text))
					)
				}
			})
	}

}
