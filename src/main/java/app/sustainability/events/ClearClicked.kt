/*
 * Stateless view event; one shared object instance serves every clear click.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel

object ClearClicked : BaseViewModel.ViewEvent
