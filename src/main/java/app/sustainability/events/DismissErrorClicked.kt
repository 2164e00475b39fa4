package app.sustainability.events

import app.ui.base.BaseViewModel

/**
 * A view effect with no payload; one shared instance serves every dismissal.
 */
object DismissErrorClicked : BaseViewModel.ViewEffect
