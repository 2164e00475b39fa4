/*
 * Namespace holding Continue, a single stateless ViewEvent object.
 */
package core

import app.ui.base.BaseViewModel

/** A click on the continue button of the eSIM compatibility sheet. */
object PagerState {
    object Continue : BaseViewModel.ViewEvent
}
