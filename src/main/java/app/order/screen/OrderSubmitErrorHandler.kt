/*
 * Handles a failed promo submission in one of three ways after clearing the busy state. Network
 * and timeout API errors only switch the promo field to its error state. Other API errors show
 * their own message with a retry. Any non-API error shows a generic message with a retry.
 */
package app.order.screen

import be.undo.app.R
import kotlin.jvm.internal.Lambda
import domain.AppError
import app.core.ErrorKind
import promocode.PromoApplyParams

class OrderSubmitErrorHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val promoRequest: PromoApplyParams,
    private val onComplete: () -> Unit
) : Lambda<Unit>(1), (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        if (error is AppError.ApiError) {
            when (error.kind) {
                is ErrorKind.ErrorTypeNetwork, is ErrorKind.ErrorTypeTimeout -> {
                    viewModel.postAction(
                        ShowErrorPromoState(promoRequest.promoName)
                    )
                }
                else -> {
                    viewModel.emitViewEffect(
                        ShowErrorDialog(
                            message = viewModel.getErrorMessage(error),
                            cancelable = false,
                            onAction = RetryOrderSubmitAction(viewModel, promoRequest, onComplete)
                        )
                    )
                }
            }
        } else {
            viewModel.emitViewEffect(
                ShowErrorDialog(
                    message = viewModel.strings[R.string.home_reminder_error_text],
                    cancelable = false,
                    onAction = RetryOrderSubmitAltAction(viewModel, promoRequest, onComplete)
                )
            )
        }
    }
}
