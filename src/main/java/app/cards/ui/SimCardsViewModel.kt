/*
 * Keeps the loaded SIM subscriptions and derives the pager's pages from them with filterSimCards.
 * Events from the fragment and from ResultListener arrive through handleViewEvent. These either
 * reload through loadSimCards, whose result is split between ReminderErrorHandler2 and
 * SimCardsDataHandler, or rewrite simCards through updateCards, which reposts the page list. Page
 * state goes out with postAction, and one-off screens and errors go out with emitViewEffect.
 * Spending limits, eSIM activation, the swap menu and ordering are handed to action objects that
 * receive this view model.
 */
package app.cards.ui

import addons2.ChangedAddons
import androidx.lifecycle.viewModelScope
import app.domain.devices.GetESimDevicesUseCase
import app.mapping.toSelectedLimits
import app.networkservices.EditNetworkServicesFragmentParams
import app.offers2.OrderRepositoryProvider
import app.picker.PickerItem
import app.qr.share.ESimParams
import app.sim2.SimStatus
import app.sim2.Subscription
import app.simcards.GetSimCardsUseCase
import app.ui.base.BaseViewModel
import app.usecases.common.PaymentProcessor
import app.usecases.common.SpendingLimit
import be.undo.app.R
import com.ralrolix.undo.core.models.responses.LoginResponse
import delivery.StartDeliveryUseCase
import domain.AppError
import domain.LoginRequest2
import domain.firebase.UpdateFirebaseTokenWithLocalValueUseCase
import esim.AllocateESimUseCase
import java.time.LocalDate

/**
 * The SIM cards of the Tariff tab: loads them with the spending limits, tells the page under the
 * pager which card is selected, and opens the screens that manage the selected card.
 */
class SimCardsViewModel(
    private val getSimCardsUseCase: GetSimCardsUseCase,
    val fetchOffersUseCase: PaymentProcessor,
    val installESimUseCase: AllocateESimUseCase,
    val simCardUseCase: StartDeliveryUseCase,
    val orderUseCase: UpdateFirebaseTokenWithLocalValueUseCase,
    val brineLorUseCase: GetESimDevicesUseCase,
) : BaseViewModel() {

    /** The cards as loaded; the pager shows them in this order, then the order card if any. */
    var simCards: List<Subscription> = emptyList()
    /**
     * Recomputed on every read from simCardLimit, simCards and the user flags, so pager positions
     * index into this list, not into simCards. With a limit of 3, two cards and a primary user, it
     * has three entries, the third being Subscription.New.
     */
    private val shownCards: List<Subscription>
        get() = filterSimCards(simCardLimit, simCards, isSecondaryUser, isBusiness)
    /**
     * An index into shownCards, set by page changes and by SimCardSelected and read by
     * ManageAddonsClicked.
     */
    var selectedPosition = 0
    /**
     * The most cards allowed. It is compared with simCards.size to pick the kind of order page,
     * and it sizes the order basket.
     */
    var simCardLimit = 0
    var isSecondaryUser = false
    var isBusiness = false
    /**
     * Any one of these blocks ordering another SIM: orderInProgress or orderLoading being true, or
     * canOrder being false.
     */
    var orderInProgress = false
    var canOrder = true
    var orderLoading = false
    var today: LocalDate? = null

    /** The spending limits a card can be given, their texts in the top-up format. */
    var offers: List<SpendingLimit> = emptyList()

    /** The QR codes of the eSIMs allocated on this screen, by order product uuid. */
    val eSimCodes = mutableMapOf<String, String>()

    fun handleViewEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.Init -> {
                loadSimCards()
                // Once offers is filled, a later Init only reloads the cards and doesn't load the
                // spending limits again.
                if (offers.isEmpty()) SpendingLimitsLoadAction(this).invoke()
            }

            ViewEvent.ReloadSimCards -> loadSimCards()

            is ViewEvent.SimCardPageChanged -> {
                // The position is stored even when no page exists there. The info update is posted
                // only for an existing page, colored by statusColor.
                selectedPosition = event.position
                shownCards.getOrNull(event.position)?.let { card ->
                    postAction(ViewUpdate.CardInfoUpdate(card, isSecondaryUser, statusColor(card)))
                }
            }

            is ViewEvent.SimCardNameChanged -> updateCards { card ->
                if (card is Subscription.Existing && card.uuid == event.uuid) card.copy(name = event.name) else card
            }

            is ViewEvent.SimCardSelected -> {
                // The card is looked up among the pages. An unknown uuid gives -1 and getOrNull
                // returns null, and a page that isn't Existing fails the cast. Both return early
                // and leave the selection unchanged.
                val position = shownCards.indexOfFirst { it.uuid == event.simUuid }
                val card = shownCards.getOrNull(position) as? Subscription.Existing ?: return
                selectedPosition = position
                // Reposts the pages with the new selectedPosition already set, then goes through
                // SimCardUpdated via openSimManage.
                postAction(ViewUpdate.SimCardListUpdate(shownCards))
                openSimManage(card)
            }

            is ViewEvent.SimCardMenuRequested -> {
                // A blocked swap shows the blocked text and never runs ReminderRetryAction.
                if (event.isSwapBlocked) {
                    emitViewEffect(NavigationEvent.ShowFraudError(strings.getString(R.string.sim_swap_blocked_text)))
                } else {
                    ReminderRetryAction(this, event.simUuid, event.isParentESim, event.isAdditionalSim, event.msisdn)
                        .invoke()
                }
            }

            is ViewEvent.AddonsChanged -> updateCards { card ->
                val info = card.simCardInfo
                // Only a card with a matching uuid and a non-null simCardInfo is changed. info is
                // changed in place and the same card object is returned, so the list is rebuilt
                // but no card is copied.
                if (card.uuid == event.changedAddons.simUuid && info != null) {
                    val selected = event.changedAddons.selectedAddonModels
                    // Drops the unselected addons and any that are selected again, then appends
                    // the selected list, so each selected addon appears once, at the end. For
                    // example, addons [A, B, C] with unselected [B] and selected [C, D] gives [A,
                    // C, D].
                    info.addons = info.addons.orEmpty()
                        .filter { addon -> addon.uuid !in event.changedAddons.unselectedUuids }
                        .filter { addon -> selected.none { it.uuid == addon.uuid } } + selected
                }
                card
            }

            is ViewEvent.NetworkServicesChanged -> updateCards { card ->
                val params = event.params
                // Only Existing cards are copied with the three new flags. Other kinds pass
                // through unchanged.
                if (card is Subscription.Existing && card.uuid == params.simUuid) {
                    card.copy(
                        dataRoaming = params.dataRoaming,
                        dataRoamingEu = params.dataRoamingEu,
                        premiumNumbers = params.premiumNumbers
                    )
                } else {
                    card
                }
            }

            is ViewEvent.InstallESim -> {
                // An eSIM whose QR was stored on this screen shows that QR straight away.
                // Otherwise loading is shown and ActivationRequestAction runs with the same uuid
                // and secondary flag.
                if (eSimCodes.containsKey(event.uuid)) {
                    showESimQr(event.uuid, event.isSecondarySim, false)
                } else {
                    showLoading(true, false)
                    ActivationRequestAction(this, event.uuid, event.isSecondarySim, false).invoke()
                }
            }

            is ViewEvent.SimCardUpdated -> {
                // The picker items are built from offers for this card's limit uuid. The price
                // text is that of the item with the same uuid, or empty when none matches.
                val limits = offers.toSelectedLimits(event.spendingLimitUuid)
                emitViewEffect(
                    NavigationEvent.OpenSimManage(
                        pendingState = event.pendingState,
                        uiStatus = event.uiStatus,
                        spendingLimitPrice = limits.firstOrNull { it.uuid == event.spendingLimitUuid }?.text.orEmpty(),
                        simUuid = event.uuid,
                        msisdn = event.phoneNumber.orEmpty(),
                        offerUuid = event.offerUuid,
                        simName = event.name,
                        activatedAt = event.activatedAt,
                        limits = limits,
                        dataRoaming = event.dataRoaming,
                        dataRoamingEu = event.dataRoamingEu,
                        premiumNumbers = event.premiumNumbers,
                        isSecondaryUser = isSecondaryUser,
                        isSecondarySim = event.isSecondarySim,
                        isESim = event.isESim,
                        isBrineLorStarted = event.isBrineLorStarted,
                        isBrineLorBlocked = event.isSwapBlocked,
                        isBusiness = isBusiness,
                    )
                )
            }

            // Does nothing when selectedPosition no longer points at a page.
            ViewEvent.ManageAddonsClicked -> shownCards.getOrNull(selectedPosition)?.let { card ->
                emitViewEffect(NavigationEvent.GoToManageAddons(card.uuid))
            }

            ViewEvent.OrderAdditionalSimCardsClicked -> {
                if (orderInProgress || !canOrder || orderLoading) {
                    emitViewEffect(NavigationEvent.ShowFraudError(strings.getString(R.string.sim_card_order_blocked_text)))
                } else {
                    // The basket of one more SIM takes as many SIMs as the customer may still order.
                    OrderRepositoryProvider(this)().pending = simCardLimit - simCards.size
                    // The pending count set just above uses simCards, not shownCards, so the order
                    // page isn't counted: a limit of 5 with 3 cards gives 2.
                    emitViewEffect(NavigationEvent.GoToOrderAdditionalSimCards)
                }
            }
        }
    }

    fun loadSimCards() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        // Failures go to ReminderErrorHandler2 and data goes to SimCardsDataHandler, both of which
        // hold this view model.
        getSimCardsUseCase.execute(viewModelScope, null) { result ->
            result.fold(ReminderErrorHandler2(this), SimCardsDataHandler(this))
        }
    }

    /** An error with a retry: the default text, or the server's message for an API error. */
    fun showLoadError(error: AppError, retry: () -> Unit) {
        // resetState runs before the error is shown. Only ApiError is logged, and the text shown
        // comes from R.string.home_reminder_error_text in every case, with retry attached.
        resetState()
        if (error is AppError.ApiError) logError(error)
        emitViewEffect(NavigationEvent.ShowError(strings.getString(R.string.home_reminder_error_text), retry))
    }

    fun showESimQr(cardId: String, isSecondarySim: Boolean, forceReload: Boolean) {
        // State is reset before the lookup, so a cardId with no stored code still clears loading
        // but opens nothing.
        resetState()
        val qr = eSimCodes[cardId] ?: return
        emitViewEffect(NavigationEvent.GoToShareQr(ESimParams(cardId, qr)))
    }

    /**
     * Copies the card's fields into SimCardUpdated in constructor order, turns a non-null brineLor
     * into isBrineLorStarted, and sends the event back through handleViewEvent.
     */
    private fun openSimManage(card: Subscription.Existing) = handleViewEvent(
        ViewEvent.SimCardUpdated(
            card.uuid, card.phoneNumber, card.offerUuid, card.simCardInfo.spendingLimitUuid, card.dataRoaming,
            card.dataRoamingEu, card.premiumNumbers, card.activatedAt, card.isSecondarySim, card.pendingState,
            card.name, card.isESim, card.brineLor != null, card.isSwapBlocked, card.uiStatus
        )
    )

    private fun updateCards(update: (Subscription) -> Subscription) {
        // Every update maps all cards and reposts the whole page list, including the order page,
        // even when no card matched.
        simCards = simCards.map(update)
        postAction(ViewUpdate.SimCardListUpdate(shownCards))
    }

    /**
     * A page that is not Existing, such as the order page, is grey. ACTIVE and DEFAULT are green,
     * DEACTIVATED is grey, and every other status is red.
     */
    private fun statusColor(card: Subscription): StatusColor = when {
        card !is Subscription.Existing -> StatusColor.GREY
        card.uiStatus == SimStatus.ACTIVE || card.uiStatus == SimStatus.DEFAULT -> StatusColor.GREEN
        card.uiStatus == SimStatus.DEACTIVATED -> StatusColor.GREY
        else -> StatusColor.RED
    }

    enum class StatusColor { GREY, RED, GREEN }

    /**
     * Everything the fragment or ResultListener can ask of the view model. handleViewEvent's when
     * has a branch for each subclass.
     */
    sealed class ViewEvent : BaseViewModel.ViewEvent {
        data object Init : ViewEvent()
        data object ReloadSimCards : ViewEvent()
        data object ManageAddonsClicked : ViewEvent()
        data object OrderAdditionalSimCardsClicked : ViewEvent()
        data class SimCardPageChanged(val position: Int) : ViewEvent()
        data class SimCardNameChanged(val uuid: String, val name: String) : ViewEvent()
        data class SimCardSelected(val simUuid: String) : ViewEvent()
        data class SimCardMenuRequested(
            val simUuid: String,
            val msisdn: String,
            val isParentESim: Boolean,
            val isAdditionalSim: Boolean,
            val isSwapBlocked: Boolean,
        ) : ViewEvent()
        data class AddonsChanged(val changedAddons: ChangedAddons) : ViewEvent()
        data class NetworkServicesChanged(val params: EditNetworkServicesFragmentParams) : ViewEvent()
        data class InstallESim(val uuid: String, val isSecondarySim: Boolean) : ViewEvent()
        data class SimCardUpdated(
            val uuid: String,
            val phoneNumber: String?,
            val offerUuid: String,
            val spendingLimitUuid: String,
            val dataRoaming: Boolean,
            val dataRoamingEu: Boolean,
            val premiumNumbers: Boolean,
            val activatedAt: LocalDate?,
            val isSecondarySim: Boolean,
            val pendingState: LoginResponse.PendingState?,
            val name: String,
            val isESim: Boolean,
            val isBrineLorStarted: Boolean,
            val isSwapBlocked: Boolean,
            val uiStatus: SimStatus,
        ) : ViewEvent()
    }

    /**
     * State sent with postAction: either the full page list, or the page shown with its status
     * color and the secondary-user flag.
     */
    sealed class ViewUpdate : ViewAction {
        data class SimCardListUpdate(val simCards: List<Subscription>) : ViewUpdate()
        data class CardInfoUpdate(
            val simCard: Subscription,
            val isSecondaryUser: Boolean,
            val color: StatusColor,
        ) : ViewUpdate()
    }

    /**
     * One-off effects sent with emitViewEffect. ShowError is a plain class, so two of its
     * instances never compare equal, unlike the data classes.
     */
    sealed class NavigationEvent : ViewEffect {
        class ShowError(val message: String?, val retryFunction: () -> Unit) : NavigationEvent()
        data class ShowFraudError(val message: String) : NavigationEvent()
        data class OpenSimManage(
            val pendingState: LoginResponse.PendingState?,
            val uiStatus: SimStatus,
            val spendingLimitPrice: String,
            val simUuid: String,
            val msisdn: String,
            val offerUuid: String,
            val simName: String?,
            val activatedAt: LocalDate?,
            val limits: List<PickerItem>,
            val dataRoaming: Boolean,
            val dataRoamingEu: Boolean,
            val premiumNumbers: Boolean,
            val isSecondaryUser: Boolean,
            val isSecondarySim: Boolean,
            val isESim: Boolean,
            val isBrineLorStarted: Boolean,
            val isBrineLorBlocked: Boolean,
            val isBusiness: Boolean,
        ) : NavigationEvent()
        data class GoToManageAddons(val simUuid: String) : NavigationEvent()
        data object GoToOrderAdditionalSimCards : NavigationEvent()
        data class GoToShareQr(val eSimParams: ESimParams) : NavigationEvent()
        data class OpenLorreDexDialog(
            val simUuid: String,
            val msisdn: String,
            val devices: Map<String, Any?>,
            val isParentESim: Boolean,
            val isAdditionalSim: Boolean,
        ) : NavigationEvent()
    }

    companion object {
        /**
         * The pager's pages: the cards, then for a primary user the card that orders one more SIM,
         * or, once [maxCount] cards are reached, the card that says no more can be ordered.
         */
        fun filterSimCards(
            maxCount: Int,
            simCards: List<Subscription>,
            isSecondaryUser: Boolean,
            isBusiness: Boolean,
        ): List<Subscription> = when {
            // A secondary user gets no order page, whatever the count.
            isSecondaryUser -> simCards
            // With maxCount 3, two cards give the two cards plus Subscription.New, while three or
            // more cards get Subscription.Blocked instead. Both use ORDER_CARD_ID.
            simCards.size < maxCount -> simCards + Subscription.New(ORDER_CARD_ID)
            else -> simCards + Subscription.Blocked(ORDER_CARD_ID)
        }

        /**
         * The id both kinds of order page are built with.
         */
        private const val ORDER_CARD_ID = -1L
    }
}
