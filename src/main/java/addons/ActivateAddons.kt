/*
 * Event object that asks the presenter to activate every currently selected addon.
 */
package addons

import app.ui.base.BaseViewModel.ViewEvent

object ActivateAddons : ViewEvent
