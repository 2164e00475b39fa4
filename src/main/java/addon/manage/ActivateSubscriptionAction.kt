/*
 * Zero-argument action that replays a subscription confirmation on the view model, using the
 * captured item and activate flag.
 */
package addon.manage

import addons2.RecyclerForestSubscription

internal class ActivateSubscriptionAction(
    private val viewModel: AddonsViewModel,
    private val item: RecyclerForestSubscription,
    private val activate: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.confirmSubscription(item, activate)
    }
}
