/*
 * Payload-free view event that PromoCodeListener sends from onPromoEntered.
 */
package app.order.screen

import app.ui.base.BaseViewModel

internal data object OnPromoFilled : BaseViewModel.ViewEvent
