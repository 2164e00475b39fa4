/*
 * After a failed promo step, shows a non-cancelable error dialog. It uses the API error's own
 * message when there is one and a generic text otherwise. Its action reruns the alternate order
 * placement with the same three flags.
 */
package app.order.screen

import be.undo.app.R
import kotlin.jvm.internal.Lambda
import domain.AppError

class PromoErrorHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val isFirstAttempt: Boolean,
    private val isPrepayment: Boolean,
    private val isGuest: Boolean
) : Lambda<Unit>(1), (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        val errorMsg = when (error) {
            is AppError.ApiError -> viewModel.getErrorMessage(error)
            else -> viewModel.strings[R.string.home_reminder_error_text]
        }
        viewModel.emitViewEffect(
            ShowErrorDialog(
                message = errorMsg,
                cancelable = false,
                onAction = RetryApplyPromoAction(viewModel, isFirstAttempt, isPrepayment, isGuest)
            )
        )
    }
}
