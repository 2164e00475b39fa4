/*
 * Turns the screen's taps into one-shot effects via emitViewEffect; it keeps no fields of its own,
 * and the fragment carries out the navigation.
 */
package app.personal

import app.ui.base.BaseViewModel

class EditPersonalDataViewModel: BaseViewModel() {

    /**
     * The change link opens the address screen; the back arrow leaves the screen.
     */
    fun setEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.ButtonViewEvent -> emitViewEffect(ViewEffect.NavigateEffect)
            is ViewEvent.DefaultViewEvent -> emitViewEffect(ViewEffect.BackEffect)
        }
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        class ClearTextAction : ViewAction()
    }

    sealed class ViewEvent : BaseViewModel.ViewEvent {
        object ButtonViewEvent : ViewEvent()

        /**
         * DefaultViewEvent is a class, so each back tap sends a new instance, and setEvent matches
         * it by type with is.
         */
        class DefaultViewEvent : ViewEvent()
    }

    sealed class ViewEffect: BaseViewModel.ViewEffect{
        object NavigateEffect : ViewEffect()

        object BackEffect : ViewEffect()
    }
}
