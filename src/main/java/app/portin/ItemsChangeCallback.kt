/*
 * Forwards picker results to the view model, where a change and a confirmation both send
 * SubscriptionTypeSelected with the picker's type.
 */
package app.portin

import app.picker.PickerItem
import app.picker.PickerResultListener

class ItemsChangeCallback(private val fragment: PortInFragment) : PickerResultListener() {
    override fun onItemsChanged(items: List<PickerItem>, type: Int) {
        // The items list is ignored, and only the type is passed on.
        fragment.viewModel.onEvent(PortInViewModel.UserAction.SubscriptionTypeSelected(type))
    }

    override fun onItemsConfirmed(items: List<PickerItem>, type: Int) {
        fragment.viewModel.onEvent(PortInViewModel.UserAction.SubscriptionTypeSelected(type))
    }

}
