/*
 * Action that makes the fragment show this address, formatted, in tvAddress.
 */
package app.shipping

import app.address.AddressParams
import app.ui.base.BaseViewModel

data class ShowCustomerAddress(val address: AddressParams) : BaseViewModel.ViewAction
