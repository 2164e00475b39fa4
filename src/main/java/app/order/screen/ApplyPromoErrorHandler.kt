/*
 * Handles a failed promo code check by first resetting the view model's state. Network, timeout
 * and response API errors post ShowErrorPromoState for the promo name. Any other error opens a
 * non-cancelable dialog whose action reruns validatePromoCode with the same name and callbacks.
 */
package app.order.screen

import domain.AppError
import app.core.ErrorKind
import be.undo.app.R
import promocode.CheckPromoCodeResult

class ApplyPromoErrorHandler (
    private val viewModel: FinalOrderSummaryViewModel,
    private val promoName: String,
    private val onSuccess: () -> Unit,
    private val onError: (CheckPromoCodeResult) -> Unit,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        when (error) {
            is AppError.ApiError -> when (error.kind) {
                is ErrorKind.ErrorTypeNetwork, is ErrorKind.ErrorTypeTimeout, is ErrorKind.Response -> viewModel.postAction(ShowErrorPromoState(promoName))

                else -> viewModel.emitViewEffect(
                    ShowErrorDialog(
                        message = viewModel.getErrorMessage(error),
                        cancelable = false,
                        onAction = { viewModel.validatePromoCode(promoName, onSuccess, onError) },
                    ),
                )
            }

            else -> viewModel.emitViewEffect(
                ShowErrorDialog(
                    message = viewModel.strings.getString(R.string.home_reminder_error_text),
                    cancelable = false,
                    onAction = { viewModel.validatePromoCode(promoName, onSuccess, onError) },
                ),
            )
        }
    }
}
