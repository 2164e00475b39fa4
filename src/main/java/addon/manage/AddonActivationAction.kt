/*
 * Zero-argument action that resends an addon confirmation to the view model with the captured item
 * and flag.
 */
package addon.manage

import addons2.RecycleAddon

internal class AddonActivationAction(
    private val viewModel: AddonsViewModel,
    private val item: RecycleAddon,
    private val activate: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.confirmAddon(item, activate)
    }
}
