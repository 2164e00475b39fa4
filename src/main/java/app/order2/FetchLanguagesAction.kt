package app.order2

import androidx.activity.r_2

/**
 * Shows loading and fetches languages again; results go to LanguagesResultHandler.
 */
class FetchLanguagesAction(private val viewModel: SimOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading(true, false)
        viewModel.languagesUseCase.execute(r_2.p(viewModel), null, LanguagesResultHandler(viewModel))
    }
}
