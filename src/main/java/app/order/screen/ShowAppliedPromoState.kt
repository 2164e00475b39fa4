/*
 * A view action that shows a promo as applied, with its name and description.
 */
package app.order.screen

import app.ui.base.BaseViewModel

data class ShowAppliedPromoState(val promoName: String, val promoDescription: String) : BaseViewModel.ViewAction
