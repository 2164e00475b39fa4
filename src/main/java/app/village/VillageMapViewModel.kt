/*
 * Drives a village screen that shows project markers on a map next to a pager of subscription
 * items, keeping both pointed at the same category. On start it either fetches projects, or turns
 * the constructor's projects into map items and loads addons, passing each result to a handler
 * object that gets this view model. Pager scrolls and user map moves go into two shared flows,
 * whose debounced collectors move the other view to the matching category. Screen updates are
 * posted as ScreenEvent through postAction, while navigation and dialogs are sent once as
 * ViewEffect through emitViewEffect.
 */
package app.village

import androidx.lifecycle.viewModelScope
import app.domain.addons.AddonActionParams
import app.domain.addons.ChangeAddonUseCase
import app.domain.addons.GetAllAddonsUseCase
import app.domain.addons.GetMainSimSubscriptionsUseCase
import app.domain.village.GetVillageProjectsUseCase
import app.mapping.toMapItems
import app.types.PlaceType
import app.ui.base.BaseViewModel
import com.ralrolix.undo.brandbook.village_map.VillageMapView.VillageMapItem
import com.ralrolix.undo.core.models.responses.AddonsResponse
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import screen.Screen

/**
 * When projects is empty the screen fetches them itself; otherwise these items are drawn on the
 * map straight away and only the addons are loaded.
 */
class VillageMapViewModel(
    private val projects: List<VillageProjectsResponse.VillageProjectsItem>,
    val secondary: Boolean,
    private val getProjectsUseCase: GetVillageProjectsUseCase,
    val itemsLoader: GetAllAddonsUseCase,
    val dialogController: GetMainSimSubscriptionsUseCase,
    private val addonActionRunner: ChangeAddonUseCase,
) : BaseViewModel() {
    /**
     * In this class it is written only by MapMovedByUser, and may be set to null.
     */
    var selectedCategory: PlaceType? = null
    /**
     * These three values are passed unchanged into OpenAboutScreen when About is clicked.
     */
    var totalPrice = 0.0
    var treesPlanted = 0
    /**
     * Gates AboutClicked: while false, the click produces no effect.
     */
    var resumed = false
    var simUuid = ""
    private val screenName = Screen.SCREEN_IBI_VILLAGE.textName
    /**
     * Kept so that a restart with a filled pager can repost the map without loading again.
     */
    var mapItems: List<VillageMapItem> = emptyList()
    /**
     * Positions from every pager UserAction index straight into this list, so its order must match
     * what the pager shows.
     */
    var pagerItems: ArrayList<RecyclerVillageMapItem> = ArrayList()
    /**
     * Both flows keep one replayed value. This one carries categories from pager scrolls and the
     * other carries categories from user map moves, which may be null.
     */
    private val checkAllEvents1 = MutableSharedFlow<PlaceType>(1)
    private val checkAllEvents2 = MutableSharedFlow<PlaceType?>(1)

    init {
        // Pager scrolled: move the map to the selected item's category
        viewModelScope.launch {
            // debounce(300) means only the last scroll in a burst moves the map; swiping to
            // positions 2, 3 and 4 within 300 ms moves it once, to item 4's category.
            checkAllEvents1.debounce(300).collect(object : FlowCollector<PlaceType> {
                override suspend fun emit(value: PlaceType) {
                    postAction(ScreenEvent.MoveMapToPosition(value))
                }
            })
        }

        // Map moved by the user: move the pager to the first item of that category
        viewModelScope.launch {
            checkAllEvents2.debounce(500).collect(object : FlowCollector<PlaceType?> {
                override suspend fun emit(value: PlaceType?) {
                    // A null category from a map move never moves the pager.
                    value ?: return
                    // indexOfFirst gives the first pager item of that category, so the pager lands
                    // at the start of the category's group.
                    val targetPosition = pagerItems.indexOfFirst { it.category == value }
                    postAction(ScreenEvent.MovePagerToPosition(targetPosition))
                }
            })
        }

        // Any category change highlights the matching marker on the map
        merge(checkAllEvents1, checkAllEvents2).onEach { point ->
            postAction(ScreenEvent.SelectMapMarker(point))
        }.debounce(500).launchIn(viewModelScope)
    }

    fun obtainEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is UserAction.ScreenStarted -> {
                // An empty pager means nothing has loaded yet; after that, starts skip loading and
                // reuse mapItems.
                if (pagerItems.isEmpty()) {
                    if (projects.isEmpty()) {
                        getProjectsUseCase(
                            scope = viewModelScope,
                            params = null,
                            onResult = ReminderLoadHandler(this)
                        )
                    } else {
                        // The map is drawn from the given projects before the addons arrive, so
                        // markers show up while the pager is still loading.
                        val items = projects.toMapItems(getStrings())
                        postAction(ScreenEvent.UpdateMap(items))

                        itemsLoader(
                            scope = viewModelScope,
                            params = null,
                            onResult = VillageListHandler(
                                viewModel = this,
                                villages = projects
                            )
                        )
                    }
                } else {
                    postAction(ScreenEvent.UpdateMap(mapItems = mapItems))
                }
            }

            is UserAction.ItemsPagerMoved -> {
                // Positions at or past the end are dropped rather than indexed.
                if (viewEvent.position < pagerItems.size) {
                    viewModelScope.launch {
                        checkAllEvents1.emit(pagerItems[viewEvent.position].category)
                    }
                }
            }

            is UserAction.MapMovedByUser -> {
                // The category is stored at once, but the pager only follows after the 500 ms
                // debounce.
                selectedCategory = viewEvent.newCategory
                viewModelScope.launch {
                    checkAllEvents2.emit(viewEvent.newCategory)
                }
            }

            is UserAction.PagerItemClicked -> {
                // The clicked item's fields, plus the secondary flag, become the parameters for
                // the info screen.
                val selectedItem = pagerItems[viewEvent.position]
                emitViewEffect(
                    ViewEffect.GoToInfo(
                        params = VillageSubscriptionParams(
                            subscriptionId = selectedItem.subscriptionId,
                            title = selectedItem.title,
                            description = selectedItem.fullDescription,
                            price = selectedItem.price,
                            isSubscribed = selectedItem.isSubscribed,
                            canSubscribe = selectedItem.canSubscribe,
                            category = selectedItem.category,
                            imageUrl = selectedItem.imageUrl,
                            mainSimUuid = selectedItem.mainSimUuid,
                            isSecondaryUser = secondary,
                            isPending = selectedItem.isPending
                        )
                    )
                )
            }

            is UserAction.PagerItemSubscribeClicked -> {
                val selectedItem = pagerItems[viewEvent.position]
                // A pending item only gets the pending dialog; otherwise the subscribe dialog gets
                // the position, which comes back as PagerItemSubscribeApproved.
                emitViewEffect(
                    if (selectedItem.isPending) ViewEffect.ShowPendingSubscriptionDialog(selectedItem)
                    else ViewEffect.ShowSubscribeDialog(viewEvent.position, selectedItem)
                )
            }

            is UserAction.PagerItemSubscribeApproved -> {
                // Checking the position again protects against a pager that changed while the
                // dialog was open; a stale position just ends the event.
                if (viewEvent.position >= pagerItems.size) return
                val selectedItem = pagerItems[viewEvent.position]
                // The screen's loading action and the base loading state are both raised.
                // SubscriptionRequestHandler gets the position so it can refer to the same item once
                // the result arrives.
                postAction(ScreenEvent.ShowLoading)
                showLoading()
                // addAction = true makes this a subscribe request. The item's own mainSimUuid
                // chooses the SIM, and screenName labels the request.
                addonActionRunner(
                    viewModelScope, AddonActionParams(
                        addAction = true,
                        subscriptionId = selectedItem.subscriptionId,
                        price = selectedItem.price,
                        itemName = selectedItem.title,
                        screen = screenName,
                        simToUse = selectedItem.mainSimUuid ?: "",
                    ), SubscriptionRequestHandler(this, viewEvent.position)
                )
            }

            is UserAction.SubscriptionChanged -> {
                // Every item sharing the changed subscriptionId is replaced with a copy, so more
                // than one pager entry can change at once.
                pagerItems.forEachIndexed { index, item ->
                    if (item.subscriptionId == viewEvent.changedSubscription.subscriptionId) {
                        pagerItems[index] = item.copy(
                            isSubscribed = viewEvent.changedSubscription.isSubscribed,
                            isPending = viewEvent.changedSubscription.isPending
                        )
                    }
                }

                viewModelScope.launch {
                    // The pager is reposted 100 ms later, as the same list instance that was just
                    // changed.
                    delay(100)
                    postAction(ScreenEvent.UpdatePager(pagerItems))
                }
            }

            UserAction.AboutClicked -> {
                if (resumed) {
                    emitViewEffect(
                        ViewEffect.OpenAboutScreen(
                            totalPrice = totalPrice,
                            treesPlanted = treesPlanted,
                            simUuid = simUuid,
                            isSecondary = secondary
                        )
                    )
                }
            }
        }
    }

    /**
     * One-off effects for navigation and dialogs, sent through emitViewEffect rather than posted
     * as screen state.
     */
    sealed class ViewEffect : BaseViewModel.ViewEffect {
        data class GoToInfo(val params: VillageSubscriptionParams) : ViewEffect()
        data class OpenAboutScreen(
            val totalPrice: Double,
            val treesPlanted: Int,
            val simUuid: String,
            val isSecondary: Boolean
        ) : ViewEffect()

        data class ShowSuccessDialog(val item: RecyclerVillageMapItem) : ViewEffect()
        data class ShowPendingSubscriptionDialog(val item: RecyclerVillageMapItem) : ViewEffect()
        data class ShowSubscribeDialog(val position: Int, val item: RecyclerVillageMapItem) :
            ViewEffect()

        data class ShowError(val errorMessage: String) : ViewEffect()
    }

    /**
     * Screen updates posted through postAction.
     */
    sealed class ScreenEvent : BaseViewModel.ViewAction {
        data class UpdatePager(
            val pagerItems: List<RecyclerVillageMapItem>,
        ) : ScreenEvent()

        data class UpdateMap(
            val mapItems: List<VillageMapItem>,
        ) : ScreenEvent()

        data object ShowLoading : ScreenEvent()
        data object HideLoading : ScreenEvent()
        data class SelectMapMarker(val category: PlaceType?) : ScreenEvent()

        /**
         * Both lists default to null, so either list can be sent without the other.
         */
        data class UpdateAll(
            val mapItems: List<VillageMapItem>? = null,
            val pagerItems: List<RecyclerVillageMapItem>? = null,
        ) : ScreenEvent()

        data class InitPager(
            val pagerItems: List<RecyclerVillageMapItem>,
            val selectedPosition: Int,
        ) : ScreenEvent()

        /**
         * removeCallBack defaults to true for both move events, and no caller in this class
         * overrides it.
         */
        data class MoveMapToPosition(
            val category: PlaceType,
            val removeCallBack: Boolean = true,
        ) : ScreenEvent()

        data class MovePagerToPosition(
            val position: Int,
            val removeCallBack: Boolean = true,
        ) : ScreenEvent()
    }

    /**
     * Input from the screen, handled by obtainEvent; every position is an index into pagerItems.
     */
    sealed class UserAction : BaseViewModel.ViewEvent {
        data object ScreenStarted : UserAction()
        data object AboutClicked : UserAction()
        data class ItemsPagerMoved(val position: Int) : UserAction()
        data class MapMovedByUser(val newCategory: PlaceType?) : UserAction()
        data class PagerItemSubscribeClicked(val position: Int) : UserAction()
        data class PagerItemSubscribeApproved(val position: Int) : UserAction()
        data class PagerItemClicked(val position: Int) : UserAction()
        data class SubscriptionChanged(val changedSubscription: VillageSubscriptionParams) :
            UserAction()
    }

    /**
     * Pairs one village project with its list of addons.
     */
    data class VillageFullItem(
        val project: VillageProjectsResponse.VillageProjectsItem,
        val addons: List<AddonsResponse.Addon>,
    )
}
