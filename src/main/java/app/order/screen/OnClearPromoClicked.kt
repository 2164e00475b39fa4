/*
 * Payload-free view event that PromoCodeListener sends from onPromoCancelled.
 */
package app.order.screen

import app.ui.base.BaseViewModel

internal data object OnClearPromoClicked : BaseViewModel.ViewEvent
