/*
 * After a failed promo check, clears the busy state and shows a non-cancelable dialog with the API
 * error's message or a generic text. Its action, ReloadOrderAction, repeats the same check with
 * the same success callback.
 */
package app.order.screen

import be.undo.app.R
import kotlin.jvm.internal.Lambda
import domain.AppError
import promocode.PromoUnset

class SubmitErrorHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val paymentRequest: PromoUnset,
    private val onSuccess: () -> Unit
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
                onAction = ReloadOrderAction(viewModel, paymentRequest, onSuccess)
            )
        )
    }
}
