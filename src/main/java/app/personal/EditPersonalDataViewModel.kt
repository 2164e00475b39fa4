package app.personal

import app.ui.base.BaseViewModel

/**
 * Declares the action, event and effect types the fragment reacts to; DefaultViewEvent is a class,
 * so each back tap sends a new instance.
 */
class EditPersonalDataViewModel: BaseViewModel() {
    sealed class ViewAction : BaseViewModel.ViewAction {
        class ClearTextAction : ViewAction()
    }

    sealed class ViewEvent : BaseViewModel.ViewEvent {
        object ButtonViewEvent : ViewEvent()

        class DefaultViewEvent : ViewEvent()
    }

    sealed class ViewEffect: BaseViewModel.ViewEffect{
        object NavigateEffect : ViewEffect()
    }
}
