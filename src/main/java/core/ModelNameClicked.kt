/*
 * Namespace holding ModelName, a single stateless ViewEvent object.
 */
package core

import app.ui.base.BaseViewModel

/** A click on the model field of the eSIM compatibility sheet. */
object ModelNameClicked {
    object ModelName : BaseViewModel.ViewEvent
}
