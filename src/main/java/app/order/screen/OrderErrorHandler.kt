/*
 * Turns a failed order request into a non-cancelable error dialog. The dialog's action places the
 * order again through PlaceOrderAction with the stored checkbox values, passed in constructor
 * order.
 */
package app.order.screen

import domain.AppError as ApiError
import be.undo.app.R

class OrderErrorHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val isTermsAndConditionsChecked: Boolean,
    private val isNewsLetterChecked: Boolean,
    private val isPrivacyPolicyChecked: Boolean
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        // The loading state is cleared before the dialog is shown.
        viewModel.hideLoading()
        viewModel.emitViewEffect(
            ShowErrorDialog(
                message = if (error is ApiError.ApiError) {
                    viewModel.getErrorMessage(error)
                } else {
                    viewModel.strings.get(R.string.home_reminder_error_text)
                },
                cancelable = false,
                onAction = PlaceOrderAction(
                    viewModel,
                    isTermsAndConditionsChecked,
                    isNewsLetterChecked,
                    isPrivacyPolicyChecked
                )
            )
        )
    }
}
