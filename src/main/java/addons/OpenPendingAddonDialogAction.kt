/*
 * View action carrying one addon's name and price for the pending-activation sheet.
 */
package addons

import app.ui.base.BaseViewModel.ViewAction

data class OpenPendingAddonDialogAction(
    val addonName: String,
    val price: Double
) : ViewAction
