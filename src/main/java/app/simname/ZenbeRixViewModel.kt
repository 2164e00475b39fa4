/*
 * Keeps the state for naming a SIM: its id and whether it is an ordered SIM, both set by Init.
 * ValidateSimName posts whether the name has 1 to 20 characters, and UpdateSimName runs one of two
 * rename use cases chosen by that flag. Each result becomes one effect: a true result navigates
 * on, while an error or false shows an error whose retry repeats the same call with the same name.
 */
package app.simname

import androidx.lifecycle.viewModelScope
import app.sim.RenameOrderedSimUseCase
import app.sim.RenameSimParams
import app.sim.RenameSimUseCase
import app.ui.base.BaseViewModel
import be.undo.app.R

class ZenbeRixViewModel(
        private val updateSimNameUseCase: RenameSimUseCase,
        private val updateOrderedSimNameUseCase: RenameOrderedSimUseCase
) : BaseViewModel() {

        /**
         * Picks the use case for UpdateSimName; it stays false until an Init sets it.
         */
        private var isOrderedSim: Boolean = false
        /**
         * Id sent with each rename request, so Init has to arrive before UpdateSimName.
         */
        private var simUuid: String = ""

        override fun handleEvent(event: ViewEvent) {
                when (event) {
                        is ZenbeRixViewModel.Event.Init -> {
                                isOrderedSim = event.isOrderedSim
                                simUuid = event.uuid
                        }

                        is ZenbeRixViewModel.Event.ValidateSimName ->
                                postAction(ViewAction.UpdateValidSimNameState(isValid = event.simName.length in 1..20))

                        is ZenbeRixViewModel.Event.UpdateSimName ->
                                if (isOrderedSim) updateOrderedSimName(event.simName) else updateSimName(event.simName)
                }
        }

        private fun updateOrderedSimName(simName: String) {
                // The first fold branch handles failure and the second gets a Boolean; false is
                // handled like a failure, and the retry captures simName but reads simUuid again
                // when it runs.
                updateOrderedSimNameUseCase.run(viewModelScope, RenameSimParams(simUuid, simName)) {
                        it.fold(
                            { error ->
                                    emitViewEffect(ViewEffect.ShowError(
                                            errorMessage = strings.getString(R.string.home_reminder_error_text),
                                            retryFunction = { updateOrderedSimName(simName) }
                                    ))
                            },
                            { isUpdated ->
                                    emitViewEffect(
                                        if (isUpdated) ViewEffect.GoToNextScreen(simUuid = simUuid, simName = simName) else
                                                ViewEffect.ShowError(
                                                    errorMessage = strings.getString(R.string.home_reminder_error_text),
                                                    retryFunction = { updateOrderedSimName(simName) }
                                            ))
                            }
                        )
                }
        }

        /**
         * Same flow as updateOrderedSimName but through RenameSimUseCase, the path that this
         * screen's Init selects.
         */
        private fun updateSimName(simName: String) {
                updateSimNameUseCase.run(viewModelScope, RenameSimParams(simUuid, simName)) {
                        it.fold(
                            { error ->
                                    emitViewEffect(ViewEffect.ShowError(
                                            errorMessage = strings.getString(R.string.home_reminder_error_text),
                                            retryFunction = { updateSimName(simName) }
                                    ))
                            },
                            { isUpdated ->
                                    emitViewEffect(if (isUpdated)
                                            ViewEffect.GoToNextScreen(simUuid, simName)
                                    else
                                            ViewEffect.ShowError(
                                                    errorMessage = strings.getString(R.string.home_reminder_error_text),
                                                    retryFunction = { updateSimName(simName) }
                                            ))
                            }
                        )
                }
        }
        /**
         * Inputs from the fragment: Init stores state, and the other two events use that state.
         */
        sealed class Event : ViewEvent {
                data class ValidateSimName(val simName: String) : Event()
                data class UpdateSimName(val simName: String) : Event()
                data class Init(val uuid: String, val isOrderedSim: Boolean) : Event()
        }

        sealed class ViewAction : BaseViewModel.ViewAction {
                data class UpdateValidSimNameState(val isValid: Boolean) : ViewAction()
        }

        sealed class ViewEffect : BaseViewModel.ViewEffect {
                data class GoToNextScreen(val simUuid: String, val simName: String) : ViewEffect()
                /**
                 * retryFunction reruns the rename that failed, with the same name.
                 */
                data class ShowError(val errorMessage: String, val retryFunction: () -> Unit) : ViewEffect()
        }
}
