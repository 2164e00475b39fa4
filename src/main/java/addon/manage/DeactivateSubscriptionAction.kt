/*
 * Zero-argument action that calls confirmSubscription with the captured item and activate flag,
 * whatever the flag's value.
 */
package addon.manage

import addons2.RecyclerForestSubscription

internal class DeactivateSubscriptionAction(
    private val viewModel: AddonsViewModel,
    private val item: RecyclerForestSubscription,
    private val activate: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.confirmSubscription(item, activate)
    }
}
