/*
 * Payload-free view event that PromoCodeListener sends from onPromoCleared.
 */
package app.order.screen

import app.ui.base.BaseViewModel

internal data object OnPromoCleared : BaseViewModel.ViewEvent
