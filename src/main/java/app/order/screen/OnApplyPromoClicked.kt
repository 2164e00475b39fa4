/*
 * View event carrying the promo name the user asked to apply.
 */
package app.order.screen

import app.ui.base.BaseViewModel

internal data class OnApplyPromoClicked(
    val promoName: String,
) : BaseViewModel.ViewEvent
