/*
 * Holds the editing state for one SIM's network services. Init takes the starting values from the
 * params once, and each toggle action asks the change use case to switch one service. Idle hands
 * back the current values with a changed flag. On success, OnSetNetworkServiceResult writes the
 * change into pending and the matching flag. On failure, SetNetworkServiceFailureHandler shows an
 * error. A service whose type name is already in pending is refused before any request is made.
 */
package app.networkservices

import androidx.lifecycle.viewModelScope
import app.domain.networkservices.ChangeNetworkServiceParams
import app.domain.networkservices.ChangeNetworkServiceUseCase
import app.ui.base.BaseViewModel
import be.undo.app.R

class EditNetworkServicesViewModel(
    val repository: ChangeNetworkServiceUseCase,
) : BaseViewModel() {

    /**
     * Set only by the first Init, and handleAction passes it as the product uuid of every change
     * request.
     */
    var simUuid = ""

    /**
     * These are the values as received on Init, and Idle compares the current flags against them.
     */
    var params: EditNetworkServicesFragmentParams? = null
    /**
     * Stays null until Init, and Init uses its nullness to tell whether it has already run.
     */
    var dataRoaming: Boolean? = null
    var dataRoamingEu: Boolean? = null
    var premiumNumbers: Boolean? = null

    /**
     * Maps service type names to the requested state of changes still in progress, and is looked
     * up by ServiceType.typeName.
     */
    var pending: Map<String, Boolean>? = null

    override fun handleAction(action: ViewEvent) {
        when (action) {
            is Action.Init -> {
                // Only the first Init is taken over
                if (dataRoaming == null) {
                    params = action.params

                    simUuid = action.params.simUuid

                    dataRoaming = action.params.dataRoaming
                    dataRoamingEu = action.params.dataRoamingEu
                    premiumNumbers = action.params.premiumNumbers

                    pending = action.params.pending

                    postAction(
                        UiEvent.UpdateUiOnInit(
                            dataRoaming = dataRoaming ?: false,
                            dataRoamingEu = dataRoamingEu ?: false,
                            premiumNumbers = premiumNumbers ?: false,
                        ),
                    )
                }
            }
            is Action.DataRoamingEuLimitChanged -> requestServiceChange(
                simUuid,
                ServiceType.DATA_ROAMING_EU,
                !action.isOff,
            )
            is Action.DataRoamingServiceChanged -> requestServiceChange(
                simUuid,
                ServiceType.DATA_ROAMING,
                !action.isOff,
            )

            is Action.PremiumNumbersServiceChanged -> requestServiceChange(
                simUuid,
                ServiceType.PREMIUM_SERVICES,
                !action.isOff,
            )

            is Action.Idle -> {

                // For example, if Init gives dataRoaming=false and enabling data roaming then
                // succeeds, dataRoaming becomes true and hasChanges is true. Before any Init,
                // everything is null and the result is false.
                val hasChanges =
                    dataRoaming != params?.dataRoaming ||
                        dataRoamingEu != params?.dataRoamingEu ||
                        premiumNumbers != params?.premiumNumbers

                // Null flags can only occur before Init, and they default to false in the returned
                // params.
                emitViewEffect(
                    ViewAction.GoBackWithResult(
                        hasChanges,
                        EditNetworkServicesFragmentParams(
                            simUuid = simUuid,
                            dataRoaming = dataRoaming ?: false,
                            dataRoamingEu = dataRoamingEu ?: false,
                            premiumNumbers = premiumNumbers ?: false,
                            pending,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Runs the request asynchronously on viewModelScope after showing loading, and both result
     * handlers call resetState. Local flags and pending change only when the success result is
     * true.
     */
    fun requestServiceChange(
        productUuid: String,
        serviceType: ServiceType,
        enabled: Boolean,
    ) {
        // A change of this service is still pending
        if (pending?.containsKey(serviceType.typeName) == true) {
            // Passing true selects the pending-error text instead of the generic error text.
            showError(serviceType, true)
            return
        }
        showLoading(true, false)
        repository.run(
            viewModelScope,
            params = ChangeNetworkServiceParams(productUuid, serviceType.typeName, enabled),
        ) { result ->
            result.fold(
                SetNetworkServiceFailureHandler(this, serviceType),
                OnSetNetworkServiceResult(this, serviceType, enabled),
            )
        }
    }

    /**
     * Chooses the message by cause and the event by service. For example, a failed DATA_ROAMING_EU
     * request posts DataRoamingEuError with the generic error text.
     */
    fun showError(serviceType: ServiceType, isPending: Boolean) {
        val stringId = if (isPending) {
            R.string.network_services_pending_error_text
        } else {
            R.string.network_services_error_text
        }
        postAction(
            when (serviceType) {
                ServiceType.DATA_ROAMING -> UiEvent.DataRoamingError(stringId)
                ServiceType.DATA_ROAMING_EU -> UiEvent.DataRoamingEuError(stringId)
                ServiceType.PREMIUM_SERVICES -> UiEvent.PremiumServicesError(stringId)
            },
        )
    }

    /**
     * Toggle actions carry the switch's off state, so each request is sent with enabled set to the
     * negation of isOff.
     */
    sealed class Action : ViewEvent {
        object Idle : Action()
        data class Init(val params: EditNetworkServicesFragmentParams) : Action()
        data class DataRoamingServiceChanged(val isOff: Boolean) : Action()
        data class DataRoamingEuLimitChanged(val isOff: Boolean) : Action()
        data class PremiumNumbersServiceChanged(val isOff: Boolean) : Action()
    }

    sealed class ViewAction : ViewEffect {
        data class GoBackWithResult(
            val isChanged: Boolean,
            val params: EditNetworkServicesFragmentParams,
        ) : ViewAction()
    }

    sealed class UiEvent : BaseViewModel.ViewAction {
        data class UpdateUiOnInit(
            val dataRoaming: Boolean,
            val dataRoamingEu: Boolean,
            val premiumNumbers: Boolean,
        ) : UiEvent()

        class DataRoamingError(val messageResId: Int) : UiEvent()
        class DataRoamingEuError(val messageResId: Int) : UiEvent()
        class PremiumServicesError(val messageResId: Int) : UiEvent()
    }

    /**
     * typeName is sent as the service type in the change request and is also the key used in
     * pending.
     */
    enum class ServiceType(val typeName: String) {
        DATA_ROAMING(typeName = "data_roaming"),
        DATA_ROAMING_EU(typeName = "data_roaming_eu"),
        PREMIUM_SERVICES(typeName = "premium_services"),
    }
}
