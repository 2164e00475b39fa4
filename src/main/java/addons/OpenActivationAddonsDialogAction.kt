/*
 * View action carrying the names, kilogram sum and monthly price for the activation sheet.
 */
package addons

import app.ui.base.BaseViewModel.ViewAction

data class OpenActivationAddonsDialogAction(
    val addonsNames: String,
    val addonsKgSum: Int,
    val price: Double
) : ViewAction
