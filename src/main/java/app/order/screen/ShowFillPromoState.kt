/*
 * A view action with no data that switches the promo field to its fill state.
 */
package app.order.screen

import app.ui.base.BaseViewModel

data object ShowFillPromoState : BaseViewModel.ViewAction
