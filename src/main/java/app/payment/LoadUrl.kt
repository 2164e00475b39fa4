/*
 * Carries a URL for a view to load, as a view action.
 */
package app.payment

import app.ui.base.BaseViewModel

data class LoadUrl(
    val url: String
) : BaseViewModel.ViewAction
