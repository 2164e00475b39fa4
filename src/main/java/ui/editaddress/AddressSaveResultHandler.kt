/*
 * Turns the backend's yes or no on an address save into a view effect: true hands the saved params
 * back as the edit result, and false shows the default error with a save-again action.
 */
package ui.editaddress

import be.undo.app.R

/**
 * A saved address goes back to the settings screen; a save the backend did not take offers to
 * save again.
 */
class AddressSaveResultHandler(
    private val viewModel: AddressViewModel,
    private val params: app.address.AddressParams
) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) = with(viewModel) {
        if (saved) emitViewEffect(AddressViewModel.ViewEffect.EditedAddressResult(params))
        else emitViewEffect(
            AddressViewModel.ViewEffect.ConfirmDialog(getString(R.string.default_error_text)) { saveAddress(params) }
        )
    }
}
