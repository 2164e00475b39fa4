/*
 * Stores the telecom, price-sorted offset and forest subsets of the loaded addons. It then starts
 * the devices request, whose result goes to PaymentResultHandler.
 */
package app.order2

import addons2.Addon
import addons2.forestSubscriptions
import addons2.offsetAddonsSortedByPrice
import addons2.telecomAddons
import androidx.lifecycle.viewModelScope

class AddonsLoadedHandler(private val viewModel: SimOrderViewModel) : (List<Addon>) -> Unit {
    override fun invoke(addons: List<Addon>) {
        viewModel.telecomAddons = addons.telecomAddons()
        // recalculateTotals runs after each assignment, so it runs three times per load, and only
        // the last call sees all three lists.
        viewModel.recalculateTotals()
        viewModel.offsetAddons = addons.offsetAddonsSortedByPrice()
        viewModel.recalculateTotals()
        viewModel.forestSubscriptions = addons.forestSubscriptions()
        viewModel.recalculateTotals()

        viewModel.devicesUseCase.execute(viewModel.viewModelScope, null, PaymentResultHandler(viewModel))
    }
}
