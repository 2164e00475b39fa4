/*
 * Callback for the outcome of an add-on activation or deactivation: success opens the result menu,
 * failure shows an error whose retry repeats confirmAddon with the same add-on and flag.
 */
package addon.manage

import addons2.RecycleAddon
import be.undo.app.R

class ActivationResultHandler(
    private val viewModel: AddonsViewModel,
    private val addon: RecycleAddon,
    val activate: Boolean
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        viewModel.resetState()
        viewModel.emitViewEffect(if (success) {
            AddonsViewModel.AddonsEffect.OpenResultAddonMenu(addon, activate)
        } else {
            AddonsViewModel.AddonsEffect.ShowError(
                viewModel.strings.getString(R.string.home_reminder_error_text),
                RetryAddonAction(viewModel, addon, activate)
            )
        })
    }
}
