/*
 * View event adding kilograms to the compensation limit, with an addon flag.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel

data class AddKgToCompensationLimit(
    val additionalKg: Double,
    val areThereAddonsToConnect: Boolean,
) : BaseViewModel.ViewEvent
