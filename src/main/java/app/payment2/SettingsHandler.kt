/*
 * Decides where the payment screen goes next from the customer settings: to the final order
 * summary, to email verification, or to the main screen. The choice is emitted as a single
 * ViewEffect after the view model's state is reset. Order product problems or an unaccepted
 * agreement take precedence over the email check, but only when an order is known.
 */
package app.payment2

import app.order.confirm.ConfirmEmailParameters
import app.order.confirm.ConfirmNavigationKey
import app.usecases.customer.CustomerCheckpoints
import app.usecases.customer.CustomerSettings
import com.ralrolix.undo.core.models.responses.common.CustomerEmailStatus
import order.model.OrderInfo

class SettingsHandler(
    private val viewModel: PaymentViewModel,
    private val orderInfo: OrderInfo?
) : (CustomerSettings) -> Unit {
    override fun invoke(settings: CustomerSettings) {
        viewModel.resetState()
        // A missing status counts as HAS_VERIFY, and only NO_VERIFY means unverified.
        val status = settings.customer.details?.email?.status ?: CustomerEmailStatus.HAS_VERIFY
        val isEmailVerified = status != CustomerEmailStatus.NO_VERIFY
        val acceptedDocuments = settings.customer.details?.accept
        // Counts as accepted only when both termsAndConditions and privacyPolicy equal 1; missing
        // details count as not accepted.
        val isCustomerAgreementAccepted = acceptedDocuments != null &&
                acceptedDocuments.termsAndConditions == 1 &&
                acceptedDocuments.privacyPolicy == 1
        // Only PersonalCheckpoints supply an order: their own, or else the one passed in. Any
        // other checkpoints give null here, and the three flags below default to false.
        val relevantOrderInfo = (settings.checkpoints as? CustomerCheckpoints.PersonalCheckpoints)?.let { it.orderInfo ?: orderInfo }
        val isAnyOrderProductsHasFailedStatus = (settings.checkpoints as? CustomerCheckpoints.PersonalCheckpoints)?.isAnyOrderProductsHasFailedStatus ?: false
        val isAnyOrderProductsHasPendingStatus = (settings.checkpoints as? CustomerCheckpoints.PersonalCheckpoints)?.isAnyOrderProductsHasPendingStatus ?: false
        val isAnyOrderProductsHasRequirePayStatus = (settings.checkpoints as? CustomerCheckpoints.PersonalCheckpoints)?.isAnyOrderProductsHasRequirePayStatus ?: false

        // For example, a pending product with a known order goes to the summary even if the email
        // is unverified. An unaccepted agreement with no known order falls through to the email
        // check.
        val eventToEmit = if ((isAnyOrderProductsHasPendingStatus ||
            isAnyOrderProductsHasFailedStatus ||
            isAnyOrderProductsHasRequirePayStatus ||
            !isCustomerAgreementAccepted) && relevantOrderInfo != null
        ) {
            PaymentViewModel.ViewEffect.GoToFinalOrderSummaryScreen(
                isEmailVerified,
                orderInfo = relevantOrderInfo,
                isAnyOrderProductsHasPendingStatus
            )
        } else {
            if (!isEmailVerified) {
                // Without an order, email verification ends with Completed; with one, it carries
                // the order.
                if (relevantOrderInfo == null) {
                    PaymentViewModel.ViewEffect.GoToEmailVerification(
                        ConfirmEmailParameters(
                            type = ConfirmNavigationKey.Completed
                        )
                    )
                } else {
                    PaymentViewModel.ViewEffect.GoToEmailVerification(
                        ConfirmEmailParameters(
                            type = ConfirmNavigationKey.OrderInfoKey(relevantOrderInfo)
                        )
                    )
                }
            } else {
                PaymentViewModel.ViewEffect.GoToMainScreenAfterSetPaymentMethod
            }
        }
        viewModel.emitViewEffect(eventToEmit)
    }
}
