/*
 * Holds one subscription screen's state and turns user actions into view states, one-off effects
 * and activation or deactivation calls. dispatchAction keeps the current params in subscription;
 * Init must come first, because before it subscription is a blank placeholder and a confirmation
 * would send an empty id. Confirmations go through requestSubscription, which starts loading and
 * passes the outcome to a toggle or error handler built from the same arguments.
 */
package app.village

import androidx.lifecycle.viewModelScope
import app.domain.addons.AddonActionParams
import app.domain.addons.ChangeAddonUseCase
import app.types.PlaceType
import app.ui.base.BaseViewModel
import screen.Screen

class VillageSubscriptionViewModel(
    private val subscriptionRepository: ChangeAddonUseCase
) : BaseViewModel() {
    /**
     * The same screen name goes into every AddonActionParams built here.
     */
    private val screenName = Screen.SCREEN_FOREST_ADDON.textName
    /**
     * Blank placeholder; dispatchAction compares against an equal value to tell whether Init has
     * already stored real params.
     */
    var subscription: VillageSubscriptionInfoFragmentParams = VillageSubscriptionInfoFragmentParams(
        subscriptionId = "",
        title = "",
        description = "",
        price = 0.0,
        isSubscribed = false,
        canSubscribe = false,
        category = PlaceType.SCHOOL,
        imageUrl = "",
        mainSimUuid = null,
        isSecondaryUser = false,
        isPending = false,
    )

    internal fun dispatchAction(action: ViewEvent) {
        when (action) {
            is UserAction.Init -> if (subscription == VillageSubscriptionInfoFragmentParams(
                    subscriptionId = "",
                    title = "",
                    description = "",
                    price = 0.0,
                    isSubscribed = false,
                    canSubscribe = false,
                    category = PlaceType.SCHOOL,
                    imageUrl = "",
                    mainSimUuid = null,
                    isSecondaryUser = false,
                    isPending = false
                )
            ) {
                // Only an Init that arrives while the state is still blank takes effect; later
                // Init actions post no further InitUi. If the stored params happen to equal the
                // blank value, the next Init still replaces them.
                subscription = action.params
                postAction(ViewState.InitUi(subscription))
            }
            is UserAction.SubscribeClicked -> {
                // Pending takes precedence over subscribed: isPending=true with isSubscribed=true
                // gives the pending dialog with isActivationInProgress=true, not the unsubscribe
                // dialog.
                val effect = if (subscription.isPending) {
                    SideEffect.ShowPendingSubscriptionDialog(subscription, subscription.isSubscribed)
                } else if (subscription.isSubscribed) {
                    SideEffect.ShowUnsubscribeDialog(subscription)
                } else {
                    SideEffect.ShowSubscribeDialog(subscription)
                }
                emitViewEffect(effect)
            }

            is UserAction.SubscribeConfirmed -> {
                // The local copy shadows the property, so all arguments come from one params
                // object; a null mainSimUuid is sent as an empty string.
                val subscription = subscription
                requestSubscription(
                    simUuid = subscription.mainSimUuid.orEmpty(),
                    subscriptionId = subscription.subscriptionId,
                    title = subscription.title,
                    price = subscription.price,
                    isSubscribed = true
                )
            }

            is UserAction.UnsubscribeConfirmed -> {
                val subscription = subscription
                requestSubscription(
                    simUuid = subscription.mainSimUuid.orEmpty(),
                    subscriptionId = subscription.subscriptionId,
                    title = subscription.title,
                    price = subscription.price,
                    isSubscribed = false
                )
            }

            is UserAction.BackClicked -> {
                // Returns the params as last set by Init or by a successful subscribe or
                // unsubscribe (SubscriptionToggleHandler).
                emitViewEffect(SideEffect.GoBackWithResult(subscription))
            }
        }
    }

    /**
     * Also called from SubscriptionRequestRunnable; isSubscribed is the requested end state, where
     * true activates and false deactivates.
     */
    fun requestSubscription(
        simUuid: String,
        subscriptionId: String,
        title: String,
        price: Double,
        isSubscribed: Boolean
    ) {
        // Loading is switched on before the request starts; nothing in this method switches it
        // off.
        showLoading(true, false)
        // The result's fold sends Right to SubscriptionToggleHandler with the flag negated (an
        // activation passes false) and Left to SubscriptionErrorHandler with the flag unchanged.
        subscriptionRepository.runAction(
            viewModelScope,
            AddonActionParams(
                isActivation = isSubscribed,
                simUuid = simUuid,
                receivedAddonUuid = subscriptionId,
                receivedAddonName = title,
                receivedAddonPrice = price,
                receivedAddonType = null,
                screenName = screenName
            )
        ) { result ->
            result.fold(
                ifRight = SubscriptionToggleHandler(price, this, simUuid, subscriptionId, title, !isSubscribed),
                ifLeft = SubscriptionErrorHandler(price, this, simUuid, subscriptionId, title, isSubscribed)
            )
        }
    }

    /**
     * Inputs to dispatchAction; BackClicked and UnsubscribeConfirmed are also sent by
     * OkChoiceHandler and YesChoiceHandler.
     */
    sealed class UserAction : ViewEvent {
        data class Init(val params: VillageSubscriptionInfoFragmentParams) : UserAction()
        object SubscribeClicked : UserAction()
        object SubscribeConfirmed : UserAction()
        object UnsubscribeConfirmed : UserAction()
        object BackClicked : UserAction()
    }

    /**
     * States sent through postAction; InitUi goes out once, from the first Init that takes effect.
     */
    sealed class ViewState : ViewAction {
        data class InitUi(val subscription: VillageSubscriptionInfoFragmentParams) : ViewState()
        data class UpdateSubscribeButtonState(val showSubscribed: Boolean) : ViewState()
    }

    /**
     * One-off events sent through emitViewEffect for dialogs, errors and navigation.
     */
    sealed class SideEffect : ViewEffect {
        data class ShowSubscribeDialog(val subscription: VillageSubscriptionInfoFragmentParams) : SideEffect()
        data class ShowUnsubscribeDialog(val subscription: VillageSubscriptionInfoFragmentParams) : SideEffect()
        data class ShowPendingSubscriptionDialog(val subscription: VillageSubscriptionInfoFragmentParams, val isActivationInProgress: Boolean) : SideEffect()
        data class ShowErrorEffect(val errorMessage: String, val retryFunction: () -> Unit) : SideEffect()
        data class ShowSuccessDialogEffect(val wasSubscribed: Boolean) : SideEffect()
        data class GoBackWithResult(val params: VillageSubscriptionInfoFragmentParams) : SideEffect()
    }
}
