/*
 * A sealed view event with one object case, Done, carrying no data.
 */
package addons

import app.ui.base.BaseViewModel

/**
 * The add-ons just bought are confirmed in the result sheet: they leave the list.
 */
sealed class ClearSelection : BaseViewModel.ViewEvent {
    object Done : ClearSelection()
}
