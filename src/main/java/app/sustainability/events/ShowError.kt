package app.sustainability.events

import app.ui.base.BaseViewModel

/**
 * Effect that instructs the view to show an error with a message and a callback for retrying.
 */
data class ShowError(
    val errorMessage: String,
    val retryFunction: () -> Unit,
) : BaseViewModel.ViewEffect
