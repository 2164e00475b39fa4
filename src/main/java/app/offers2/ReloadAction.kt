/*
 * Retry for cart failures. It shows loading and reruns the cart call with a new
 * OrderResultHandler, so a repeated failure offers retry again.
 */
package app.offers2

import androidx.lifecycle.viewModelScope

class ReloadAction(
    private val viewModel: OffersViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading(true, false)
        viewModel.cartRepository(
            scope = viewModel.viewModelScope,
            params = null,
            onResult = OrderResultHandler(viewModel),
        )
    }
}
