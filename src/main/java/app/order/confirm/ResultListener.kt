/*
 * Receives the customer fetch result. On success it posts the address to show, preferring a
 * pending value over the confirmed one and falling back to an empty string, then decides whether
 * to leave. When dismissOnDone is set, resetState runs on both failure and success.
 */
package app.order.confirm

import domain.AppError
import domain.Result
import app.usecases.customer.CustomerSettings
import com.ralrolix.undo.core.models.responses.common.CustomerEmailStatus

class ResultListener(
    private val dismissOnDone: Boolean,
    private val viewModel: ConfirmEmailViewModel
) : (Result<AppError, CustomerSettings>) -> Unit {
    override fun invoke(result: Result<AppError, CustomerSettings>) {
        result.handle({
            if (dismissOnDone) {
                viewModel.resetState()
            }
        }, { account ->
            if (dismissOnDone) {
                viewModel.resetState()
            }

            viewModel.postAction(
                ConfirmEmailViewModel.ViewAction.ShowEmail(
                    account.customer.details?.email?.let {
                        it.pendingValue ?: it.value
                    } ?: ""
                )
            )

            // A missing status counts as verified, so polling stops and Back is emitted.
            val status = account.customer.details?.email?.status ?: CustomerEmailStatus.HAS_VERIFY
            if (viewModel.confirmationType == ConfirmNavigationKey.Dismissed) {
                if (status == CustomerEmailStatus.HAS_VERIFY) {
                    viewModel.cancelResend()
                    viewModel.emitViewEffect(ConfirmEmailViewModel.ViewEffect.Back)
                }
            } else if (status != CustomerEmailStatus.NO_VERIFY) {
                viewModel.cancelResend()
                viewModel.emitViewEffect(ConfirmEmailViewModel.ViewEffect.Back)
            }
        })
    }
}
