/*
 * Effect that opens address change, starting from the current shipping address.
 */
package app.shipping

import app.address.AddressParams
import app.ui.base.BaseViewModel

data class NavigateToChangeAddress(val currentShippingAddress: AddressParams) : BaseViewModel.ViewEffect
