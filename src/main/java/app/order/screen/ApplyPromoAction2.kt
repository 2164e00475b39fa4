/*
 * Runs as the success callback once startPayment has applied a promo. It stores the code the user
 * entered in the view model and its order, then shows the checked promo's details.
 */
package app.order.screen

import promocode.CheckPromoCodeResult

internal class ApplyPromoAction2(
    private val viewModel: FinalOrderSummaryViewModel,
    private val event: OnApplyPromoClicked,
    private val promoResult: CheckPromoCodeResult
) : () -> Unit {

    override fun invoke() {
        viewModel.promoCode = event.promoName
        viewModel.order = viewModel.order.copy(promoName = event.promoName)
        viewModel.postAction(
            ShowAppliedPromoState(
                promoResult.promoName, promoResult.promoDescription
            )
        )
    }
}
