/*
 * View event setting one project's kilogram value, keyed by uuid, with an addon flag.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel

data class ChangeProjectKg(
    val uuid: String,
    val value: Int,
    val areThereAddonsToConnect: Boolean,
) : BaseViewModel.ViewEvent
