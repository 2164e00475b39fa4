/*
 * Payload-free view event that PromoCodeListener sends from onRedeemPromo.
 */
package app.order.screen

import app.ui.base.BaseViewModel

internal data object OnRedeemPromoClicked : BaseViewModel.ViewEvent
