/*
 * Error callback for the addon load. It clears state, then reports the error with a retry that
 * reloads using the same message.
 */
package addon.manage

import domain.AppError

internal class ErrorMessageHandler(
    private val viewModel: AddonsViewModel,
    private val message: String
) : ErrorCallback {

    override fun invoke(error: AppError) {
        viewModel.resetState()
        viewModel.handleError(
            error = error,
            retry = ErrorMessageAction(viewModel, message)
        )
    }
}
