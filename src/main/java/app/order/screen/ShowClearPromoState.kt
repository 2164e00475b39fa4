/*
 * A view action with no data that switches the promo field to its cleared state.
 */
package app.order.screen

import app.ui.base.BaseViewModel

data object ShowClearPromoState : BaseViewModel.ViewAction
