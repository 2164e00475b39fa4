/*
 * Handles loaded devices by resetting view model state, then emitting an effect that opens the
 * LorreDex dialog with the card id, message, devices and flags.
 */
package app.cards.ui

class DevicesLoadedHandler(private val viewModel: SimCardsViewModel
,private val cardId: String
,private val showLoading: Boolean
,private val forceReload: Boolean
,private val message: String):Function1<Map<String, Any?>,Unit>
{
    override fun invoke(devices: Map<String, Any?>)
    {
        viewModel.resetState()
        viewModel.emitViewEffect(SimCardsViewModel.NavigationEvent.OpenLorreDexDialog(cardId, message, devices, showLoading, forceReload))
    }

}
