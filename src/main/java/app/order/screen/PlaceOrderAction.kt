/*
 * Retry action for OrderErrorHandler's dialog. It places the order again through
 * placeOrderRegular, passing the three stored flags positionally in constructor order.
 */
package app.order.screen

class PlaceOrderAction(
    private val viewModel: FinalOrderSummaryViewModel,
    private val isTermsAndConditionsChecked: Boolean,
    private val isNewsLetterChecked: Boolean,
    private val isPrivacyPolicyChecked: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.placeOrderRegular(
            isTermsAndConditionsChecked,
            isNewsLetterChecked,
            isPrivacyPolicyChecked
        )
    }
}
