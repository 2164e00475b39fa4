/*
 * Error effect carrying a message and a retry action for the dialog.
 */
package app.accountsettings

import app.ui.base.BaseViewModel

internal data class ShowError(val message: String, val retryFunction: () -> Unit) : BaseViewModel.ViewEffect
