/*
 * Namespace holding BrandName, a single stateless ViewEvent object.
 */
package common

import app.ui.base.BaseViewModel

/** A click on the brand field of the eSIM compatibility sheet. */
object ContinueClicked {
    object BrandName : BaseViewModel.ViewEvent
}
