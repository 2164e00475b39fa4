package app.events

import app.ui.base.BaseViewModel

/**
 * The reason field of the SIM swap sheet was tapped: the view model opens the list of reasons.
 */
object ReasonFieldClicked : BaseViewModel.ViewEvent
