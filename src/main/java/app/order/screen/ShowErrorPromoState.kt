/*
 * A view action that switches the promo field to its error state for this code name.
 */
package app.order.screen

import app.ui.base.BaseViewModel

data class ShowErrorPromoState(val promoName: String) : BaseViewModel.ViewAction
