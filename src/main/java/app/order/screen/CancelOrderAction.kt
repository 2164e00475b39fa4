package app.order.screen

import androidx.lifecycle.viewModelScope

/**
 * Shows loading and clears the cart; InitResultHandler receives the outcome.
 */
fun OrderViewModel.cancelOrder() {
    showLoading()
    clearCartUseCase.execute(viewModelScope, null, InitResultHandler(this))
}
