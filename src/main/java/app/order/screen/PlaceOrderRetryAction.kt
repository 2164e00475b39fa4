/*
 * Places the order again through placeOrderRegular with the three stored flags in constructor
 * order. Its properties are public, unlike those of PlaceOrderAction.
 */
package app.order.screen

class PlaceOrderRetryAction(
    val viewModel: FinalOrderSummaryViewModel,
    val isTermsAndConditionsChecked: Boolean,
    val isNewsLetterChecked: Boolean,
    val isPrivacyPolicyChecked: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.placeOrderRegular(
            isTermsAndConditionsChecked,
            isNewsLetterChecked,
            isPrivacyPolicyChecked
        )
    }
}
