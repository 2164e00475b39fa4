/*
 * Declared as a view effect rather than an event; one shared instance.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel

object RetryClicked : BaseViewModel.ViewEffect
