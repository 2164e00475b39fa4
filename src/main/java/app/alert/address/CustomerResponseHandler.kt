/*
 * Applies a loaded customer to the view model. It stores the customer and whether personal data
 * exists, then posts the screen text unless an address was already picked.
 */
package app.alert.address

import app.alert.address.ConfirmShippingViewModel.ViewAction.PersonalDataUpdated
import app.usecases.customer.CustomerCheckpoints
import app.usecases.customer.CustomerSettings

class CustomerResponseHandler(private val presenter: ConfirmShippingViewModel): (CustomerSettings) -> Unit {

    override fun invoke(response: CustomerSettings) {
        presenter.resetState()
        presenter.customer = response.customer
        // Only PersonalCheckpoints carry this flag; any other checkpoint type gives false.
        presenter.hasSavedPersonalData =
            (response.checkpoints as? CustomerCheckpoints.PersonalCheckpoints)?.isPersonalDataExist ?: false
        if (presenter.lastAddress == null) {
            presenter.postAction(PersonalDataUpdated(presenter.personalDataText(), presenter.addressParams()))
        }
    }

}
