/*
 * A view event with no data; as a data object it has exactly one instance.
 */
package app.payments

import app.ui.base.BaseViewModel

data object UpdateScreen : BaseViewModel.ViewEvent
