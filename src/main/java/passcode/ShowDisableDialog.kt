/*
 * A view effect with a private constructor, so secondInstance is its only instance and it can be
 * matched by identity.
 */
package passcode

import app.ui.base.BaseViewModel

/**
 * Back was pressed on a page of the sustainability pager: the container leaves from the home page
 * and returns to it from any other page.
 */
class ShowDisableDialog private constructor() : BaseViewModel.ViewEffect {
    companion object {
        val secondInstance = ShowDisableDialog()
    }
}
