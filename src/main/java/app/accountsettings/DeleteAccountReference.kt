/*
 * When invoked, this shows the loading state first and then reruns the store call in
 * viewModelScope, passing null and a new DeleteResultHandler.
 */
package app.accountsettings

import androidx.lifecycle.viewModelScope

/**
 * The retry of a failed account deletion: sends the deletion again, with the same handler.
 */
internal class DeleteAccountReference(private val viewModel: DeleteAccountViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.showLoading()
		viewModel.store.execute(viewModel.viewModelScope, null, DeleteResultHandler(viewModel))
	}
}
