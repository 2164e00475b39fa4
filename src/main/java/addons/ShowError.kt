/*
 * Effect carrying an error message and a callback the view can call to retry.
 */
package addons

import app.ui.base.BaseViewModel.ViewEffect

data class ShowError(
    val errorMessage: String,
    val retryFunction: () -> Unit,
) : ViewEffect
