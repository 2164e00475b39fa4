/*
 * A shortcut so a CoreFragment can go back through its router.
 */
package app.ui.navigation

import app.ui.base.CoreFragment

/**
 * Leaves the current screen through the app's router, as the back button does.
 */
fun CoreFragment.navigateBack() {
    router.navigateBack()
}
