/*
 * Stateless single-instance view action that CloseHandler posts through PromoPresenter.
 */
package ui.promo

import app.ui.base.BaseViewModel

internal object CloseAction : BaseViewModel.ViewAction
