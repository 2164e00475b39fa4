/*
 * Sealed with a single case, so a when over it needs one branch.
 */
package app.events

import app.ui.base.BaseViewModel

/**
 * The continue button of the add-ons and portfolio screens.
 */
sealed class ContinueClicked : BaseViewModel.ViewEvent {
    object Continue : ContinueClicked()
}
