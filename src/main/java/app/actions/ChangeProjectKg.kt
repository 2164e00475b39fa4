/*
 * Event setting the integer kilogram value of the project identified by uuid.
 */
package app.actions

import app.ui.base.BaseViewModel.ViewEvent

data class ChangeProjectKg(
    val uuid: String,
    val value: Int,
    val areThereAddonsToConnect: Boolean
) : ViewEvent
