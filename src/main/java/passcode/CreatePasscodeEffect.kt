/*
 * A view effect with a private constructor, so secondInstance is its only instance and it can be
 * matched by identity.
 */
package passcode

import app.ui.base.BaseViewModel

/**
 * The sustainability pager is asked for its optional page (emission details); without one the
 * screen opens on its own.
 */
class CreatePasscodeEffect private constructor() : BaseViewModel.ViewEffect {
    companion object {
        val secondInstance = CreatePasscodeEffect()
    }
}
