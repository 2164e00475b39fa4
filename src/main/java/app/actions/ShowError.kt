/*
 * Effect showing an error message, with a callback the screen can run to retry.
 */
package app.actions

import app.ui.base.BaseViewModel.ViewEffect

data class ShowError(val errorMessage: String, val retryFunction: () -> Unit) : ViewEffect
