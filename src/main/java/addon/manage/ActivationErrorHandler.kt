/*
 * Error callback for a subscription activation. It first clears the view model's state, then
 * passes the error on with a retry that reruns the same confirmation.
 */
package addon.manage

import addons2.RecyclerForestSubscription
import domain.AppError

internal class ActivationErrorHandler(
    private val viewModel: AddonsViewModel,
    private val item: RecyclerForestSubscription,
    private val activate: Boolean
) : ErrorCallback {

    override fun invoke(error: AppError) {
        viewModel.resetState()
        viewModel.handleError(
            error = error,
            retry = ActivateSubscriptionAction(viewModel, item, activate)
        )
    }
}
