package app.portfolio

import app.ui.base.BaseViewModel

/**
 * Reloads projects, compensation and status, then republishes.
 */
data class UpdateProject (val areThereAddonsToConnect: Boolean): BaseViewModel.ViewEvent
