/*
 * A view event with no data; as a data object it has one instance and prints as Init.
 */
package app.payments

import app.ui.base.BaseViewModel

data object Init : BaseViewModel.ViewEvent
