/*
 * Drives the addons screen by routing view events through handleEvent over three shared fields:
 * the addon list, the pending uuids and msisdn. Init records the pending uuids and then loads the
 * customer. CustomerLoadHandler fills in the list and msisdn, so activation and clicks depend on
 * that load having succeeded. Results reach the view as posted dialog and list-update actions, or
 * as a ShowError effect.
 */
package addons

import addons2.RecycleAddon
import addons2.hasSelectedAddon
import addons2.toggleAddon
import androidx.lifecycle.viewModelScope
import app.domain.addons.AddAddonListParams
import app.domain.addons.AddAddonListUseCase
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewEvent
import app.usecases.customer.GetCustomerUseCase
import be.undo.app.R
import domain.AppError
import app.events.ContinueClicked

class AddonsPresenter(
    val customerRepository: GetCustomerUseCase,
    val addonsUseCase: AddAddonListUseCase,
) : BaseViewModel() {

    /**
     * Set only by CustomerLoadHandler, and stays null if the customer load fails or has no
     * details.
     */
    var msisdn: String? = null
    var addons: List<RecycleAddon> = emptyList()
    /**
     * Uuids of addons that were pending at the last Init; tapping one of these opens a dialog
     * instead of toggling it.
     */
    var selectedUuids = ArrayList<String>()

    fun activateAddons() {
        val selectedAddons = addons.filter { it.isSelected }
        val addonUuids = selectedAddons.map { it.uuid }
        showLoading(true, false)
        // A null msisdn is sent as an empty string.
        addonsUseCase(viewModelScope, AddAddonListParams(msisdn.orEmpty(), addonUuids)) {
            it.fold(
                {
                    resetState()
                    // Both branches choose the same message, but only API errors are logged.
                    val message = if (it is AppError.ApiError) {
                        logError(it)
                        strings.getString(R.string.home_reminder_error_text)
                    } else {
                        strings.getString(R.string.home_reminder_error_text)
                    }
                    // The retry calls activateAddons again, so it reads the selection as it stands
                    // at retry time.
                    emitViewEffect(ShowError(message, ::activateAddons))
                },
                {
                    resetState()
                    // selectedAddons was captured before the request, so toggles made while it
                    // runs do not change this dialog.
                    val pace = selectedAddons.joinToString(transform = AddonNameSelector)
                    val addonKgSum = selectedAddons.sumOf { it.compensation }
                    postAction(OpenResultAddonsDialog(pace, addonKgSum))
                },
            )
        }
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is ActivateAddons -> activateAddons()
            is AddonClicked -> {
                val addonUuid = event.addonUuid
                // A pending addon opens its pending dialog; if its uuid is not in the list,
                // nothing is posted.
                if (selectedUuids.contains(addonUuid)) {
                    addons.find { it.uuid == addonUuid }?.let {
                        postAction(
                            OpenPendingAddonDialogAction(
                                addonName = it.name,
                                price = it.price,
                            ),
                        )
                    }
                } else {
                    addons = addons.toggleAddon(addonUuid, null)
                    // Continue button enablement follows hasSelectedAddon on the new list.
                    postAction(UpdateUiState(addons, addons.hasSelectedAddon()))
                }
            }

            ContinueClicked.Continue -> {
                val selectedAddons = addons.filter { it.isSelected }
                val pace = selectedAddons.joinToString { it.name }
                // Each compensation is truncated to Int before summing, so 1.5 and 2.7 give 3,
                // unlike the Double sum posted after activation.
                val addonKgSum = selectedAddons.sumOf { it.compensation.toInt() }
                val sum = selectedAddons.sumOf { it.price }
                postAction(OpenActivationAddonsDialogAction(pace, addonKgSum, sum))
            }

            is Init -> {
                selectedUuids.clear()
                selectedUuids.addAll(
                    event.addons
                        .filter { it.isPending }
                        .map { it.uuid },
                )
                showLoading(false, false)
                // The addon list changes only when the customer load succeeds; on error the
                // previous list stays.
                customerRepository(scope = viewModelScope, params = null, onResult = {
                    it.fold(ErrorRefreshHandler(this), CustomerLoadHandler(this, event.addons))
                })
            }

            ClearSelection.Done -> {
                // Removes the selected addons from the list rather than deselecting them.
                addons = addons.filter { !it.isSelected }
                postAction(UpdateUiState(addons, addons.hasSelectedAddon()))
            }
        }
    }
}
