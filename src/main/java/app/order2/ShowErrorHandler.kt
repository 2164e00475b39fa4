/*
 * When the addons request fails, logs API errors and offers a confirmation that retries through
 * FetchAddonsAction. It still requests devices through PaymentResultHandler, so loading ends
 * either way.
 */
package app.order2

import androidx.lifecycle.viewModelScope
import be.undo.app.R
import domain.AppError

class ShowErrorHandler(private val viewModel: SimOrderViewModel) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        if (error is AppError.ApiError) viewModel.logError(error)
        viewModel.emitViewEffect(
            SimOrderViewModel.OrderNavigation.ShowConfirmation(
                viewModel.strings.getString(R.string.home_reminder_error_text),
                FetchAddonsAction(viewModel)
            )
        )

        viewModel.devicesUseCase.execute(viewModel.viewModelScope, null, PaymentResultHandler(viewModel))
    }
}
