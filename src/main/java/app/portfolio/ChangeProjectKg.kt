/*
 * Event that adds value kg to the project; negative values subtract.
 */
package app.portfolio

import app.ui.base.BaseViewModel

data class ChangeProjectKg(val value: Int, val areThereAddonsToConnect: Boolean): BaseViewModel.ViewEvent
