/*
 * Retry action for a failed add-on change; calling it repeats confirmAddon with the stored add-on
 * and flag.
 */
package addon.manage

import addons2.RecycleAddon

class RetryAddonAction(
    private val viewModel: AddonsViewModel,
    private val addon: RecycleAddon,
    val activate: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmAddon(addon, activate)
    }
}
