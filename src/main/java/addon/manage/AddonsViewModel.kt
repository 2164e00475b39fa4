/*
 * Drives the add-on management screen for one SIM. An Init event loads its telecom add-ons, offset
 * add-ons and subscriptions into three lists and posts them to the view in one update. Clicks open
 * either a pending dialog or an activation menu. Confirmations send an activation or deactivation
 * request through ChangeAddonUseCase, and checked events toggle an entry in the local lists, then
 * repost only the list that changed. Every request reuses the stored SIM uuid, so Init has to come
 * before any confirmation, and on back the selection state of all three lists is summarized into a
 * ChangedAddons result.
 */
package addon.manage

import addons2.ChangedAddons
import addons2.RecycleAddon
import addons2.RecyclerForestSubscription
import addons2.toggleAddon
import app.domain.addons.AddonActionParams
import app.domain.addons.ChangeAddonUseCase
import app.domain.addons.GetAddonsByCategoryUseCase
import app.domain.addons.SimRequest
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.BaseViewModel.ViewEvent
import be.undo.app.R
import domain.AppError
import screen.Screen
import subscriptions.toggleForestSubscription

class AddonsViewModel(
    private val addonActions: ChangeAddonUseCase,
    private val simActions : GetAddonsByCategoryUseCase
)
    : BaseViewModel()
{

    /**
     * Set by loadSimAddons and read by both confirm methods; nothing else in the class assigns it.
     */
    private  var simUuid = ""
    private val screenName = Screen.SCREEN_MANAGE_ADDONS.textName

    /**
     * The three lists are the view model's own copy of the screen state. A load replaces them
     * wholesale, AddonChecked and SubscriptionChecked replace them one toggle at a time, and the
     * back press reads them.
     */
    internal var telecomAddons: List<RecycleAddon> = emptyList()
    internal var offsetAddons: List<RecycleAddon> = emptyList()
    internal var forestSubscriptions : List<RecyclerForestSubscription> = emptyList()

    /**
     * The uuid is stored before the request, so later confirmations and the error handler built
     * here refer to this SIM. On success the three lists are kept, then posted together, and only
     * after that is the loading indicator hidden; failures go to ErrorMessageHandler.
     */
    fun loadSimAddons(simUuid:String): Unit = run {
        this.simUuid = simUuid

        showLoading(false, false)

        val param = SimRequest.ForSim(simUuid, false)
        simActions(screenScope(), param) { it.fold(

            ErrorMessageHandler(this, simUuid),
            { result -> run {

                telecomAddons = result.telecomAddons
                offsetAddons = result.offsetAddons
                forestSubscriptions = result.forestSubscriptions

                postAction(AddonsUpdate.UpdateAll(result.telecomAddons, result.offsetAddons, result.forestSubscriptions))
                hideLoading()

            } }

        ) }
    }

    /**
     * Builds the change request from the add-on's uuid, name, price and type, plus the stored SIM
     * uuid and this screen's name, and shows loading while the use case runs.
     */
    internal fun confirmAddon(item:RecycleAddon, isActivation:Boolean)
    {
        showLoading(true, false)

        val params = AddonActionParams(
            isActivation = isActivation,
            simUuid = simUuid,
            receivedAddonUuid = item.addonUuid,
            receivedAddonName = item.addonName,
            receivedAddonPrice = item.addonPrice,
            receivedAddonType = item.addonType,
            screenName = screenName
        )

        // Both outcomes hide the loading first; a change that the backend refuses (false) shows
        // the error, as a failed call does.
        addonActions(screenScope(), params){ result -> result.fold(
            AddonErrorHandler(this, item, isActivation),
            ActivationResultHandler(this, item, isActivation) ) }

    }

    /**
     * Works like confirmAddon but for a subscription: subscriptions carry no type, so
     * receivedAddonType is null, and separate handler classes receive the outcome.
     */
    internal fun confirmSubscription(item: RecyclerForestSubscription, isActivation:Boolean)
    {
        showLoading(true, false)

        val params = AddonActionParams(
            isActivation = isActivation,
            simUuid = simUuid,
            receivedAddonUuid = item.forestUuid,
            receivedAddonName = item.forestName,
            receivedAddonPrice = item.forestPrice,
            receivedAddonType = null,
            screenName = screenName
        )

        addonActions(screenScope(), params){ result -> result.fold(
            ActivationErrorHandler(this, item, isActivation),
            ActivationResultHandler2(this, item, isActivation) ) }

    }


    /**
     * Chooses the message by error kind. Only ApiError is logged and gets its own string, while
     * every other error gets the default text. The retry lambda is handed on unchanged inside the
     * ShowError effect.
     */
    internal fun handleError(error: AppError, retry: () -> Unit) = run {
        val errorMessage = when (error) {
            is AppError.ApiError -> run {
                logError(error)
                strings.getString(R.string.home_reminder_error_text) }
            else -> strings.getString(R.string.default_error_text)
        }

        emitViewEffect(AddonsEffect.ShowError(errorMessage, retry))
    }

    /**
     * Events not matched below fall into else and are ignored. For clicks, a pending item opens
     * its pending dialog with the current selection; otherwise the activation menu opens with the
     * selection inverted, so a selected item (isSelected true) opens the menu with isActivation
     * false.
     */
    override fun handleEvent(event: ViewEvent) = when (event) {

        is AddonsEvent.Init -> loadSimAddons(event.simUuid)

        is AddonsEvent.AddonClicked->
            emitViewEffect(if (event.item.addonPending)
                AddonsEffect.OpenPendingAddonDialog(event.item, event.isSelected)
            else
                AddonsEffect.OpenActivationAddonMenu(event.item, !event.isSelected))

        is AddonsEvent.SubscriptionClicked->
            emitViewEffect(if (event.item.forestPending)
                AddonsEffect.OpenPendingSubscriptionDialog(event.item, event.isSelected)
            else
                AddonsEffect.OpenActivationSubscriptionMenu(event.item, !event.isSelected))

        is AddonsEvent.ConfirmAddonClicked -> confirmAddon(event.item, event.isActivation)

        is AddonsEvent.ConfirmSubscriptionClicked -> confirmSubscription(event.item, event.isActivation)

        is AddonsEvent.AddonChecked -> run {

            // The uuid is looked up in both add-on lists to learn which one owns it. If it is in
            // both, only the telecom list is toggled, and if it is in neither, nothing is posted.
            val telecomReceivedAddon = telecomAddons
                .find { addon -> addon.addonUuid == event.item.addonUuid }

            val offsetReceivedAddon =offsetAddons
                .find { addon -> addon.addonUuid == event.item.addonUuid }

            when {
                telecomReceivedAddon != null -> run {
                    telecomAddons = telecomAddons
                        .toggleAddon(event.item.addonUuid, event.isActivation)

                    // Only the changed list is posted, so the view refreshes just that section.
                    postAction(AddonsUpdate.UpdateTelecomAddons(telecomAddons))
                }
                offsetReceivedAddon != null -> run {
                    offsetAddons = offsetAddons
                        .toggleAddon(event.item.addonUuid, event.isActivation)

                    postAction(AddonsUpdate.UpdateOffsetAddons(offsetAddons))
                }
            }
        }

        is AddonsEvent.SubscriptionChecked -> run {

                // As with AddonChecked, both activation and deactivation are applied to the local
                // subscription list.
                forestSubscriptions = forestSubscriptions
                    .toggleForestSubscription(event.item.forestUuid, event.isActivation)

                // Unlike AddonChecked there is no lookup; the toggle runs on the single
                // subscription list and the result is always posted.
                postAction(AddonsUpdate.UpdateForestSubscriptions(forestSubscriptions))
            }

        AddonsEvent.OnBackPressed -> run {

            // Subscriptions and both add-on lists are joined into one list of their common type,
            // so selection and uuid are read the same way for every entry.
            val allAddons = (forestSubscriptions + (telecomAddons + offsetAddons))

            // Each unselected entry contributes only its uuid to the delete list, while selected
            // entries are passed whole. For example, three entries with one unselected give one
            // uuid to delete and two items to activate.
            val deleteAddons = allAddons
                .filter { !it.isSelected }
                .map { it.uuid }

            val activateAddons = allAddons.filter {it.isSelected}

            val goToBack = ChangedAddons(simUuid, activateAddons, deleteAddons)

            emitViewEffect(AddonsEffect.GoToBack(goToBack))
        }

        else -> Unit

    }

    /**
     * Several events expose aliases (isSelected, item, isActivation) over their constructor
     * fields, so handleEvent reads the same names across event types.
     */
    sealed class AddonsEvent: ViewEvent
    {
        data class Init(val simUuid: String) : AddonsEvent()

        data class AddonClicked(val item: RecycleAddon, val selected: Boolean) : AddonsEvent() {
            val isSelected get() = selected
        }

        data class SubscriptionClicked(val item: RecyclerForestSubscription, val selected: Boolean) : AddonsEvent() {
            val isSelected get() = selected
        }

        data class AddonChecked(val item: RecycleAddon, val isActivation: Boolean) : AddonsEvent()

        data class SubscriptionChecked(val item: RecyclerForestSubscription, val isActivation: Boolean) : AddonsEvent()

        data class ConfirmAddonClicked(val addon: RecycleAddon, val selected: Boolean) : AddonsEvent() {
            val item get() = addon
            val isActivation get() = selected
        }

        data class ConfirmSubscriptionClicked(val addon: RecyclerForestSubscription, val selected: Boolean) : AddonsEvent() {
            val item get() = addon
            val isActivation get() = selected
        }

        data object OnBackPressed: AddonsEvent()
    }

    /**
     * One-shot effects for the view: menus and dialogs for a single item, an error paired with its
     * retry action, and the back navigation result.
     */
    sealed class AddonsEffect: ViewEffect
    {
        data class ShowError(val message : String, val retryAction : () -> Unit): AddonsEffect() {
            val retryFunction get() = retryAction
        }

        data class OpenActivationAddonMenu(val item : RecycleAddon,
                                       val isActivation: Boolean): AddonsEffect()

        data class OpenPendingAddonDialog(val item : RecycleAddon,
                                      val isActivationInProgress: Boolean): AddonsEffect()

        data class OpenResultAddonMenu (val item: RecycleAddon,
                                    val isActivation: Boolean): AddonsEffect()


        data class OpenActivationSubscriptionMenu(val item:RecyclerForestSubscription,
                                       val isActivation: Boolean): AddonsEffect()

        data class OpenPendingSubscriptionDialog(val item: RecyclerForestSubscription,
                                        val isActivationInProgress: Boolean): AddonsEffect()

        data class OpenResultSubscriptionMenu (val item: RecyclerForestSubscription,
                                        val isActivation: Boolean): AddonsEffect()

        data class GoToBack(val changedAddons: ChangedAddons): AddonsEffect()
    }

    /**
     * Actions that replace a displayed list. UpdateAll carries all three after a load, and each of
     * the others carries one list after a toggle.
     */
    sealed class AddonsUpdate: ViewAction
    {
        data class UpdateAll(val telecomAddons : List<RecycleAddon>,
                             val offsetAddons: List<RecycleAddon>,
                             val subscriptions : List<RecyclerForestSubscription>) :AddonsUpdate() {
            val forestSubscriptions get() = subscriptions
        }

        data class UpdateTelecomAddons(val telecomAddons: List<RecycleAddon>): AddonsUpdate()

        data class UpdateOffsetAddons(val offsetAddons: List<RecycleAddon>): AddonsUpdate()

        data class UpdateForestSubscriptions(val forestSubscriptions: List<RecyclerForestSubscription>): AddonsUpdate()
    }

}
