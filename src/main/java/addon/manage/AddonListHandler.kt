/*
 * Success handler for the addon load. It clears state, splits the list into telecom addons,
 * price-sorted offset addons and forest subscriptions, stores each on the view model, then posts
 * all three together.
 */
package addon.manage

import addons2.Addon
import addons2.forestSubscriptions
import addons2.offsetAddonsSortedByPrice
import addons2.telecomAddons
import addon.manage.AddonsViewModel.AddonsUpdate

internal class AddonListHandler(
    private val viewModel: AddonsViewModel
) : (List<Addon>) -> Unit {

    override fun invoke(addons: List<Addon>) {
        viewModel.resetState()
        viewModel.telecomAddons = telecomAddons(addons)
        viewModel.offsetAddons = offsetAddonsSortedByPrice(addons)
        viewModel.forestSubscriptions = forestSubscriptions(addons)
        // Reads back the fields just assigned, so the posted update matches the stored lists.
        viewModel.postAction(
            AddonsUpdate.UpdateAll(
                telecomAddons = viewModel.telecomAddons,
                offsetAddons = viewModel.offsetAddons,
                subscriptions = viewModel.forestSubscriptions
            )
        )
    }
}
