/*
 * Starts logout through the cart repository and hands the outcome to LogoutResultHandler, which
 * emits either navigation home or a retry prompt.
 */
package account

import androidx.lifecycle.viewModelScope
import app.usecases.common.CartRepository
import app.ui.base.BaseViewModel

class FinishOrderViewModel(
    private val session: CartRepository
) : BaseViewModel() {

    fun logout() {
        showLoading(true, false)
        session.execute(viewModelScope, null, LogoutResultHandler(this))
    }

    sealed class FinishOrderEffect : ViewEffect {

        object NavigateHomeEffect : FinishOrderEffect()
    }
}
