/*
 * Holds the refurbished sheet's state: it loads the device name on creation and remembers the
 * latest radio choice. On NoTypeSelected it saves that choice through SetRefurbishedStateUseCase
 * and starts a timer that emits OnSuccess. Save errors reach onError, which stops the timer, emits
 * ShowError and allows another attempt. A TypeSelected must come first, or NoTypeSelected does
 * nothing.
 */
package app.sustainability.refurbished

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.usecases.customer.GetCustomerDeviceNameUseCase
import app.usecases.customer.SetRefurbishedStateParams
import app.usecases.customer.SetRefurbishedStateUseCase
import be.undo.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import domain.AppError as BaseFailure

class RefurbishedViewModel(
    getCustomerDeviceName: GetCustomerDeviceNameUseCase,
    private val useCase: SetRefurbishedStateUseCase,
) : BaseViewModel() {

    internal sealed class ViewAction : BaseViewModel.ViewAction {
        object ShowSpecifyButton : ViewAction()
        data class ShowDeviceName(val deviceName: String) : ViewAction()
    }

    internal sealed class ViewEvent : BaseViewModel.ViewEvent {
        data class TypeSelected(val refurbished: Boolean) : ViewEvent()
        object NoTypeSelected : ViewEvent()
    }

    internal sealed class ViewEffect : BaseViewModel.ViewEffect {
        data class ShowError(val message: String) : ViewEffect()
        data class OnSuccess(val refurbished: Boolean) : ViewEffect()
    }

    /**
     * Latest choice from TypeSelected; it stays null until the first one, and while null a
     * NoTypeSelected saves nothing.
     */
    private var refurbishedSelection: Boolean? = null
    private var selectionSent = false
    private var successJob: Job? = null
    internal var eventInProgress = false

    init {
        // Both branches of DeviceInfoCallback post ShowDeviceName, so the title is set whether or
        // not the lookup succeeds.
        getCustomerDeviceName.execute(viewModelScope, null, onResult = DeviceInfoCallback(this))
    }

    internal fun obtainEvent(event: BaseViewModel.ViewEvent) {
        if (event is ViewEvent.TypeSelected) {
            refurbishedSelection = event.refurbished
            // ShowSpecifyButton is posted only for the first TypeSelected; later selections just
            // overwrite refurbishedSelection.
            if (!selectionSent) {
                selectionSent = true
                postAction(ViewAction.ShowSpecifyButton)
            }
        } else if (event is ViewEvent.NoTypeSelected) {
            refurbishedSelection?.let { refurbished ->
                if (!eventInProgress) {
                    useCase.execute(
                        viewModelScope,
                        SetRefurbishedStateParams(refurbished),
                        onResult = ResultCallback(this, refurbished),
                    )
                    // OnSuccess is also emitted after ANIMATION_DELAY (11000 ms), unless the
                    // save callback reports an error first.
                    successJob?.cancel()
                    successJob = viewModelScope.launch {
                        delay(ANIMATION_DELAY)
                        emitViewEffect(ViewEffect.OnSuccess(refurbished))
                    }
                }
                // Stays true until onError, blocking repeat saves: selecting true and then sending
                // NoTypeSelected twice starts one save and one timer.
                eventInProgress = true
            } ?: run {
                // Reached only when no choice has been made yet.
                eventInProgress = false
            }
        }
    }

    internal fun onError(error: BaseFailure) {
        val text =
            if (error is BaseFailure.ApiError) {
                logError(error)
                strings.getString(R.string.home_reminder_error_text)
            } else {
                strings.getString(R.string.default_error_text)
            }
        // Cancelling the timer keeps OnSuccess from following the error.
        successJob?.cancel()
        successJob = null
        emitViewEffect(ViewEffect.ShowError(text))
        eventInProgress = false
    }

    private companion object {
        const val ANIMATION_DELAY = 11000L
    }
}
