/*
 * Routes an addons result: errors go to ShowErrorHandler and the list to AddonsLoadedHandler, and
 * both then request devices.
 */
package app.order2

import addons2.Addon
import domain.Result
import domain.AppError

class SubscriptionResultHandler(private val viewModel: SimOrderViewModel) :
    (Result<AppError, List<Addon>>) -> Unit {
    override fun invoke(result: Result<AppError, List<Addon>>) {
        result.fold(
            ShowErrorHandler(viewModel),
            AddonsLoadedHandler(viewModel)
        )
    }
}
