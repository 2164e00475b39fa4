/*
 * Event that carries the newly chosen shipping address to the view model.
 */
package app.shipping

import app.address.AddressParams
import app.ui.base.BaseViewModel

data class AddressChanged(val params: AddressParams) : BaseViewModel.ViewEvent
