/*
 * Collects SIM activation inputs from view intents into mutable fields, then runs the activation
 * use case in viewModelScope with parameters built from those fields. The fold result is routed to
 * the failure or success handler. Known ICCID problems become inline field errors (actions).
 * Everything else becomes a retry dialog or navigation (effects). The fields start as empty
 * strings and false, so Init and SimNumberChanged must arrive before ActivateSimIntent, or the
 * request carries those defaults.
 */
package zenberix

import androidx.lifecycle.viewModelScope
import app.core.ErrorKind
import domain.AppError as Failure
import app.iccid.GetAvailableIccIdsUseCase
import app.sim.ActivateSimParams
import app.sim.ActivateSimUseCase
import app.ui.base.BaseViewModel
import be.undo.app.R

class ZenbeRixViewModel(getAvailableIccIdsUseCase: GetAvailableIccIdsUseCase, val activateSimUseCase: ActivateSimUseCase): BaseViewModel() {

    var isMainSim: Boolean = false
    var uuid: String = ""
    var simNumber: String = ""
    var tariffName: String = ""

    /**
     * Parameters are rebuilt from the current fields on every call, so a retry through the dialog
     * sends whatever the user has entered since.
     */
    fun activateSim(){
        val params = ActivateSimParams(uuid, simNumber, tariffName, isMainSim)

        activateSimUseCase(viewModelScope, params) { it.fold(::handleFailure, ::handleSuccess) }
    }

    private fun handleFailure(error: Failure) {
        // Wrong or invalid ICCID and already-existing or already-activated errors only mark the
        // SIM number field. Other API errors are logged and shown as a retryable dialog. Non-API
        // failures get the same dialog without logging.
        when (error) {
            is Failure.ApiError -> when (error.kind) {
                is ErrorKind.WrongIccId, is ErrorKind.InvalidIccId ->
                    postAction(ViewAction.ShowSimNumberError(R.string.sim_activation_wrong_iccid))
                is ErrorKind.AlreadyExists,
                is ErrorKind.AlreadyActivated -> postAction(ViewAction.ShowSimNumberError(R.string.sim_activation_number_already_exist))
                else -> {
                    logError(error)
                    emitViewEffect(ViewEffect.ShowError(strings.getString(R.string.home_reminder_error_text),::activateSim))
                }
            }
            else -> {
                emitViewEffect(ViewEffect.ShowError(strings.getString(R.string.home_reminder_error_text),::activateSim))
            }
        }
    }

    /**
     * A false result is handled like a generic failure, with the same retry dialog wired to
     * activateSim.
     */
    private fun handleSuccess(success: Boolean) = if (success) {
        emitViewEffect(ViewEffect.GoToNextScreen(uuid, simNumber))
    } else {
        emitViewEffect(ViewEffect.ShowError(strings.getString(R.string.home_reminder_error_text),::activateSim))
    }


    /**
     * The parameter type is the broad ViewEvent, so events that are not one of these ViewIntent
     * cases are silently ignored.
     */
    fun handleViewIntent(viewIntent: ViewEvent) {
        when (viewIntent) {
            is ViewIntent.Init -> {
                uuid = viewIntent.uuid
                tariffName = viewIntent.tariffName
            }
            is ViewIntent.SimNumberChanged -> {
                simNumber = viewIntent.simNumber
                isMainSim = viewIntent.isMainSim
                // The confirm button is shown only for exactly 13 characters: "1234567890123"
                // gives true, while 12 or 14 characters give false. Only length is checked here,
                // not content.
                postAction(ViewAction.UpdateConfirmButtonVisibility(simNumber.length == 13))
            }
            is ViewIntent.ActivateSimIntent -> activateSim()
        }
    }

    sealed class ViewIntent : ViewEvent {
        data class Init(val uuid: String, val tariffName: String) : ViewIntent()

        data class SimNumberChanged(val simNumber: String, val isMainSim: Boolean) : ViewIntent()
        object ActivateSimIntent : ViewIntent()
    }

    sealed class ViewEffect : BaseViewModel.ViewEffect {
        data class ShowError(val errorMessage: String,  val retryFunction: () -> Unit) : ViewEffect()
        data class GoToNextScreen(val simUuid: String, val simNumber: String) : ViewEffect()
        data class ShowAvailableIccId(val iccId: String? = null) : ViewEffect()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class ShowSimNumberError(val errorMessageRes: Int) : ViewAction()
        data class UpdateConfirmButtonVisibility(val isValid: Boolean) : ViewAction()
    }
}
