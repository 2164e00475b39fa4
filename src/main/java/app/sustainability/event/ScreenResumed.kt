package app.sustainability.event

import app.ui.base.BaseViewModel

/**
 * Sent by the container screen each time it resumes.
 */
object ScreenResumed : BaseViewModel.ViewEvent
