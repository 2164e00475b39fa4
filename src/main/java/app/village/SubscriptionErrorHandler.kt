/*
 * Handles a failed subscription request by resetting the view model's state, then emitting an
 * error side effect that carries the reminder error text and an action built from the same project
 * details and price.
 */
package app.village

import domain.AppError
import be.undo.app.R

class SubscriptionErrorHandler(private val price: Double, private val viewModel: VillageSubscriptionViewModel, private val projectName: String, private val projectSlug: String, private val projectUrl: String, private val isSubscribed: Boolean) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        // State is reset for every error type, before any effect is built or emitted.
        viewModel.resetState()
        val sideEffect = when (error) {
            is AppError.ApiError -> {
                val stringProvider = viewModel.strings
                // Only API errors are logged, and only they get a SubscriptionRequestRunnable; any
                // other error shows the same text with a SubscribeAction.
                viewModel.logError(error)

                VillageSubscriptionViewModel.SideEffect.ShowErrorEffect(
                    stringProvider.getString2(R.string.home_reminder_error_text),
                    SubscriptionRequestRunnable(price, viewModel, projectName, projectSlug, projectUrl, isSubscribed)
                )
            }
            else -> {
                VillageSubscriptionViewModel.SideEffect.ShowErrorEffect(
                    viewModel.strings.getString2(R.string.home_reminder_error_text),
                    SubscribeAction(price, viewModel, projectName, projectSlug, projectUrl, isSubscribed)
                )
            }
        }

        viewModel.emitViewEffect(sideEffect)
    }
}
