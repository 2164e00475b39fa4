/*
 * Runs VeldaNoUseCase to switch a product to another tariff. Loading is shown until the result
 * arrives, and the view model then emits either Success or a ShowDialog effect whose action
 * repeats the same call. The fragment turns these effects into navigation or an error dialog.
 */
package app.veldano

import androidx.lifecycle.viewModelScope
import domain.AppError
import app.domain.tariff.VeldaNoParams
import app.domain.tariff.VeldaNoUseCase
import app.ui.base.BaseViewModel
import be.undo.app.R

class VeldaNoViewModel(private val interactor: VeldaNoUseCase) :
    BaseViewModel() {

    fun switchTariff(productUuid: String, offerUuid: String, tariffName: String) {
        showLoading()
        // hideLoading runs in both branches before any effect is emitted, so the loader is cleared
        // whatever the outcome.
        interactor.execute(viewModelScope, VeldaNoParams(productUuid, offerUuid, tariffName)) {
            it.handle({ error ->
                hideLoading()
                // Only API errors are logged, but every error, logged or not, shows the same retry
                // dialog.
                when (error) {
                    is AppError.ApiError -> {
                        logError(error)
                    }

                    else -> Unit
                }
                emitViewEffect(
                    ViewEffect.ShowDialog(
                        getString(R.string.home_reminder_error_text)
                    ) {
                        switchTariff(productUuid, offerUuid, tariffName)
                    }
                )
            }) { success ->
                hideLoading()
                emitViewEffect(
                    if (success) {
                        ViewEffect.Success
                    } else ViewEffect.ShowDialog(
                        getString(R.string.home_reminder_error_text)
                    ) {
                        switchTariff(productUuid, offerUuid, tariffName)
                    }
                )
            }
        }
    }

    sealed class ViewEffect: BaseViewModel.ViewEffect {
        class ShowDialog(msg: String, val action: () -> Unit) : ViewEffect()
        object Success : ViewEffect()
    }
}
