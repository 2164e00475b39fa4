/*
 * Turns a failed address save into one view effect on the view model: a too-long API error gets a
 * plain error dialog, and any other error gets a confirm dialog whose action saves again.
 */
package ui.editaddress

import app.core.ErrorKind
import be.undo.app.R
import domain.AppError

/**
 * A refused address save: a too-long address shows its own error, any other failure offers to
 * save again.
 */
class AddressSaveErrorHandler(
    private val viewModel: AddressViewModel,
    private val params: app.address.AddressParams
) : (AppError) -> Unit {
    /**
     * The confirm action reuses the same params, so a retry resends exactly the address that
     * failed; an ApiError of any other kind also lands in this branch.
     */
    override fun invoke(error: AppError) = with(viewModel) {
        if (error is AppError.ApiError && error.kind is ErrorKind.TooLongError) {
            emitViewEffect(AddressViewModel.ViewEffect.ErrorDialog(getString(R.string.opps), getString(R.string.address_too_long_error_text)))
        } else emitViewEffect(
            AddressViewModel.ViewEffect.ConfirmDialog(resolveError(error)) { saveAddress(params) }
        )
    }
}
