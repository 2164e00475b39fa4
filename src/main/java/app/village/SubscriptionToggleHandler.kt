package app.village

import be.undo.app.R

class SubscriptionToggleHandler(
	private val price: Double,
	private val viewModel: VillageSubscriptionViewModel,
	private val title: String,
	private val description: String,
	private val imageUrl: String,
	private val isSubscribedAlready: Boolean
) : (Boolean) -> Unit {
	override fun invoke(isChecked: Boolean) {
		viewModel.resetState()
		if (isChecked) {
			// On success the stored state flips relative to the state before the toggle.
			val newState = !isSubscribedAlready
			viewModel.subscription = viewModel.subscription.copy(isSubscribed = newState, canSubscribe = true)
			viewModel.postAction(VillageSubscriptionViewModel.ViewState.UpdateSubscribeButtonState(!isSubscribedAlready))
			// Passes the old state, so the dialog can tell a subscribe from an unsubscribe.
			viewModel.emitViewEffect(VillageSubscriptionViewModel.SideEffect.ShowSuccessDialogEffect(isSubscribedAlready))
		} else {
			// A false result shows an error whose callback asks for the same change again (the
			// state opposite to the one before the toggle).
			val errorMsg = viewModel.strings.getString(R.string.home_reminder_error_text)
			viewModel.emitViewEffect(VillageSubscriptionViewModel.SideEffect.ShowErrorEffect(errorMsg, ConfirmCallback(price, viewModel, title, description, imageUrl, !isSubscribedAlready)))
		}
	}
}
