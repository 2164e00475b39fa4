/*
 * Forwards each PromoCodeView callback to the fragment's view model as a view event. Only
 * onApplyPromo carries data, which is the entered promo name.
 */
package app.order.screen

import com.ralrolix.undo.brandbook.promocode.PromoCodeView

class PromoCodeListener (
    private val fragment: FinalOrderSummaryFragment,
) : PromoCodeView.PromoListener {
    override fun onPromoCleared() {
        fragment.viewModel.handleViewEvent(OnPromoCleared)
    }

    override fun onRedeemPromo() {
        fragment.viewModel.handleViewEvent(OnRedeemPromoClicked)
    }

    override fun onPromoEntered() {
        fragment.viewModel.handleViewEvent(OnPromoFilled)
    }

    override fun onApplyPromo(promoName: String) {
        fragment.viewModel.handleViewEvent(OnApplyPromoClicked(promoName))
    }

    /**
     * A cancel is reported as OnClearPromoClicked, which is distinct from the OnPromoCleared event
     * that onPromoCleared sends.
     */
    override fun onPromoCancelled() {
        fragment.viewModel.handleViewEvent(OnClearPromoClicked)
    }
}
