/*
 * Resets the view model's state, then passes each promo check result unchanged to onResult.
 */
package app.order.screen

import promocode.CheckPromoCodeResult

class CheckPromoResultHandler (
    private val viewModel: FinalOrderSummaryViewModel,
    private val onResult: (CheckPromoCodeResult) -> Unit,
) : (CheckPromoCodeResult) -> Unit {
    override fun invoke(checkPromoResult: CheckPromoCodeResult) {
        viewModel.resetState()
        onResult(checkPromoResult)
    }
}
