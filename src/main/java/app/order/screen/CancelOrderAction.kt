/*
 * Shows the loader, then clears the cart in viewModelScope; InitResultHandler receives the result.
 */
package app.order.screen

import androidx.lifecycle.viewModelScope

fun FinalOrderSummaryViewModel.cancelOrder() {
    showLoading()
    clearCartUseCase.execute(viewModelScope, null, InitResultHandler(this))
}
