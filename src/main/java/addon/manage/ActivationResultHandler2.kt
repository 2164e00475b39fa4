/*
 * Turns the boolean outcome of a subscription change into one view effect after clearing state.
 * True opens the result menu for the item; any other result shows an error whose retry repeats the
 * confirmation with the same item and flag.
 */
package addon.manage

import addons2.RecyclerForestSubscription
import be.undo.app.R
import addon.manage.AddonsViewModel.AddonsEffect

internal class ActivationResultHandler2 (
    private val viewModel: AddonsViewModel,
    private val item: RecyclerForestSubscription,
    private val activate: Boolean
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        viewModel.resetState()
        viewModel.emitViewEffect(
            when (result) {
                true -> AddonsEffect.OpenResultSubscriptionMenu(item, activate)
                else -> AddonsEffect.ShowError(
                    message = viewModel.strings.get(R.string.home_reminder_error_text),
                    retryAction = DeactivateSubscriptionAction(viewModel, item, activate)
                )
            }
        )
    }
}
