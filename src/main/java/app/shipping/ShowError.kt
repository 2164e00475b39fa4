/*
 * Effect for a generic error dialog whose retry button runs retryFunction.
 */
package app.shipping

import app.ui.base.BaseViewModel

data class ShowError(val errorMessage: String, val retryFunction: () -> Unit) : BaseViewModel.ViewEffect
