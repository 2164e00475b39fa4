/*
 * Event asking the presenter to raise the compensation limit by additionalKg.
 */
package app.portfolio

import app.ui.base.BaseViewModel

data class AddKgToCompensationLimit(val additionalKg: Double, val areThereAddonsToConnect: Boolean): BaseViewModel.ViewEvent
