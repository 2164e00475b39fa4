/*
 * Routes the Result of a local customer load. Success goes to CustomerLoadedHandler, while failure
 * resets the view model state before showing the error.
 */
package app.payment2

import androidx.lifecycle.viewModelScope
import be.undo.app.R
import domain.Result

/**
 * A failed customer load shows the generic error, whose retry loads the customer again.
 */
internal class CustomerResultHandler constructor(private val viewModel: PaymentViewModel) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*, *>
        result.handle(
            {
                viewModel.resetState()
                viewModel.emitViewEffect(PaymentViewModel.ViewEffect.ShowError(viewModel.getStrings().getString(R.string.home_reminder_error_text)) {
                    viewModel.showLoading(true, false)
                    // Passing this same handler again sends each retry's result back here, so a
                    // repeated failure shows the error and retry once more.
                    viewModel.getCustomerFromLocalUseCase.execute(viewModel.viewModelScope, null, this)
                })
            },
            success = CustomerLoadedHandler(viewModel)
        )
    }
}
