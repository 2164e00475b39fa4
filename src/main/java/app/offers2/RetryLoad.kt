/*
 * Retry for failed offer loads. It reruns offersUseCase for the same number with a new
 * ResultHandler, so failing again offers another retry, and unlike LoadOffers it ignores
 * hasOffers.
 */
package app.offers2

import androidx.lifecycle.viewModelScope
import app.offers.AvailableOffersParams

class RetryLoad(
    private val viewModel: OffersViewModel,
    private val number: String?,
) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading(false, false)
        viewModel.offersUseCase(
            scope = viewModel.viewModelScope,
            params = AvailableOffersParams(number),
            onResult = ResultHandler(viewModel, number),
        )
    }
}
