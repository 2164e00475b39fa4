/*
 * Two singleton effects matched by identity; the container answers backward by requesting the
 * backward page.
 */
package app.sustainability

import app.ui.base.BaseViewModel

class SimpleNavigationEffect private constructor() : BaseViewModel.ViewEffect {
    companion object {
        val backward = SimpleNavigationEffect()
        val forward = SimpleNavigationEffect()
    }
}
