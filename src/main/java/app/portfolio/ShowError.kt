package app.portfolio

import app.ui.base.BaseViewModel

/**
 * Error text plus the action to rerun on retry.
 */
data class ShowError(val errorMessage: String, val retryFunction: () -> Unit): BaseViewModel.ViewEffect
