/*
 * Action for the post-activation dialog, holding the joined names and the compensation sum.
 */
package addons

import app.ui.base.BaseViewModel.ViewAction

data class OpenResultAddonsDialog(
    val addonsNames: String,
    val addonsKgSum: Double,
) : ViewAction
