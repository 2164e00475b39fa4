/*
 * Event carrying a kilogram amount, held as a Double, to the view model.
 */
package app.sustainability.event

import app.ui.base.BaseViewModel

data class AddKgForCompensate(val kg: Double) : BaseViewModel.ViewEvent
