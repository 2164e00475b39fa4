/*
 * Event asking to raise the compensation limit by additionalKg kilograms.
 */
package app.actions

import app.ui.base.BaseViewModel.ViewEvent

data class AddKgToCompensationLimit(val additionalKg: Double, val areThereAddonsToConnect: Boolean) :
    ViewEvent
