/*
 * Starts the load chain by showing loading and then requesting languages, with the result passed
 * to LanguagesResultHandler.
 */
package app.order2

import androidx.lifecycle.viewModelScope

class FetchLanguagesAction(private val viewModel: SimOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading(true, false)
        viewModel.languagesUseCase.execute(viewModel.viewModelScope, null, LanguagesResultHandler(viewModel))
    }
}
