package app.order2

import addons2.Addon
import y4.Result

/**
 * Routes the addon result to the error handler or the loaded handler.
 */
class SubscriptionResultHandler(private val viewModel: SimOrderViewModel) :
    (Result<List<Addon>>) -> Unit {
    override fun invoke(result: Result<List<Addon>>) {
        result.fold(
            ShowErrorHandler(viewModel),
            AddonsLoadedHandler(viewModel)
        )
    }
}
