/*
 * A class, not an object: each instance is distinct and is compared by identity.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel

class ResetClicked : BaseViewModel.ViewEvent
