package app.payments

import app.ui.base.BaseViewModel

/**
 * Show error with retry action
 */
data class ShowError(val errorMessage: Int, val retryFunction: () -> Unit) : BaseViewModel.ViewEffect
