package app.actions

import app.ui.base.BaseViewModel.ViewEvent

/**
 * Event fired by the retry button; reloads the minimal usage date.
 */
object RetryClicked : ViewEvent
