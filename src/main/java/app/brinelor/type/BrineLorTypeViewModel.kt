/*
 * Drives the SIM type selection screen by reacting to view events, keeping the selection state and
 * sending results back through two channels. UiEffect values go out through postAction and
 * UiNavigation values through emitViewEffect. The first Init seeds the SIM flags and the
 * selection, and any later Init only replays the stored selection. The compatibility check fetches
 * the device list once and caches it in devices, and later clicks reuse that cache.
 */
package app.brinelor.type

import androidx.lifecycle.viewModelScope

import domain.AppError
import app.domain.devices.GetESimDevicesUseCase
import app.esim.compatibility.ShowError
import app.ui.base.BaseViewModel

import be.undo.app.R

import com.ralrolix.undo.core.models.responses.ESimDevicesResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrineLorTypeViewModel(private val repository: GetESimDevicesUseCase) : BaseViewModel() {

    private var isESimSupported: Boolean = false
    private var isMainSim: Boolean = false
    private var isParentESim: Boolean = false
    /**
     * Stays null until the first Init, so it also marks whether Init has already run.
     */
    private var isESimSelected: Boolean? = null
    /**
     * Cache of the fetched devices. An empty map counts as not loaded, so an empty successful
     * result causes the next click to fetch again.
     */
    var devices: Map<String, List<ESimDevicesResponse.Device>> = emptyMap()

    fun onViewEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.Init -> {
                if (isESimSelected == null) {
                    isESimSupported = viewEvent.isESimSupported
                    isMainSim = viewEvent.isMainSim
                    isParentESim = viewEvent.isParentESim
                    // needToSelectESim also serves as the initial selection, so the stored
                    // selection becomes non-null from here on.
                    setESimSelected(viewEvent.needToSelectESim)
                    postAction(
                        UiEffect.InitUi(
                            viewEvent.needToSelectESim
                        )
                    )
                } else {
                    // On a repeated Init, the event's values are ignored and the stored selection
                    // is replayed. A null selection is treated as false.
                    postAction(
                        UiEffect.InitUi(
                            needToSelectESim = isESimSelected == true
                        )
                    )
                }
            }
            ViewEvent.CompatibilityCheckClicked -> {
                if (devices.isEmpty()) {
                    showLoading(true, false)
                    // Both callbacks call resetState before emitting anything. On success the
                    // result is cached before the dialog opens.
                    repository.run(viewModelScope, params = null, completionHandler = { result ->
                        result.handle(
                            onError = { error ->
                                resetState()
                                if (error is AppError.ApiError) {
                                    // Only ApiError values are logged, but every error shows the
                                    // same message.
                                    logError(error)
                                }
                                emitViewEffect(ShowError(getStrings().getString(R.string.home_reminder_error_text)))
                            },
                            onSuccess = { devices ->
                                resetState()
                                this@BrineLorTypeViewModel.devices = devices
                                emitViewEffect(
                                    UiNavigation.OpenESimCompatibilityDialog(
                                        devices = devices,
                                    )
                                )
                            }
                        )
                    })
                } else {
                    emitViewEffect(
                        UiNavigation.OpenESimCompatibilityDialog(
                            devices = devices,
                        )
                    )
                }
            }
            is ViewEvent.SimTypeChanged -> {
                // The update is skipped when the selection has not changed. Before Init the stored
                // value is null, so the first change always applies.
                if (isESimSelected != viewEvent.isESimSelected) {
                    setESimSelected(viewEvent.isESimSelected)
                    postAction(
                        UiEffect.UpdateSelectedSimType(
                            isESimSelected = viewEvent.isESimSelected,
                        )
                    )
                }
            }
            // A selection that is still null is passed as false.
            ViewEvent.GoNextClicked -> emitViewEffect(UiNavigation.GoNext(isESimSelected == true))
        }
    }

    fun setESimSelected(isESimSelected: Boolean?) {
        // A null argument is ignored and the previous selection is kept.
        if (isESimSelected != null) {
            this.isESimSelected = isESimSelected
            // Main physical SIM without eSIM support: switch to the physical SIM flow after a short delay
            if (!isESimSelected && !isESimSupported && isMainSim && !isParentESim) {
                // The coroutine runs in viewModelScope, so it is cancelled if the ViewModel is
                // cleared before the 2000 ms delay ends.
                viewModelScope.launch {
                    delay(2000)
                    postAction(UiEffect.PhysicalSimSwitched)
                }
            }
        }
    }

    sealed class ViewEvent : BaseViewModel.ViewEvent {
        data class Init(
            val isMainSim: Boolean,
            val isESimSupported: Boolean,
            val isParentESim: Boolean,
            val needToSelectESim: Boolean,
        ) : ViewEvent()

        object CompatibilityCheckClicked : ViewEvent()
        data class SimTypeChanged(val isESimSelected: Boolean) : ViewEvent()
        object GoNextClicked : ViewEvent()
    }

    sealed class UiNavigation : BaseViewModel.ViewEffect {
        data class OpenESimCompatibilityDialog(
            val devices: Map<String, List<ESimDevicesResponse.Device>>,
        ) : UiNavigation()

        data class GoNext(
            val isESimSelected: Boolean,
        ) : UiNavigation()
    }

    sealed class UiEffect : BaseViewModel.ViewAction {
        data class InitUi(
            val needToSelectESim: Boolean,
        ) : UiEffect()

        data class UpdateSelectedSimType(
            val isESimSelected: Boolean,
        ) : UiEffect()

        /**
         * This is posted only from the delayed branch in setESimSelected.
         */
        object PhysicalSimSwitched : UiEffect()
    }
}
