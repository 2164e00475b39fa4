/*
 * Forwards picker results to the port-in view model. Both changes and confirmations send the same
 * OperatorsLoaded action with the items and code.
 */
package app.portin

import app.picker.PickerItem
import app.picker.PickerResultListener

class SubscriptionListListener(private val fragment: PortInFragment) :
    PickerResultListener() {
    override fun onItemsChanged(newItems: List<PickerItem>, code: Int) {
        fragment.viewModel.onEvent(PortInViewModel.UserAction.OperatorsLoaded(newItems, code))
    }

    override fun onItemsConfirmed(newItems: List<PickerItem>, code: Int) {
        fragment.viewModel.onEvent(PortInViewModel.UserAction.OperatorsLoaded(newItems, code))
    }
}
