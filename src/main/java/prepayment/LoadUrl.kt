/*
 * Action asking the fragment to load this URL in its WebView.
 */
package prepayment

import app.ui.base.BaseViewModel

data class LoadUrl(val url: String) : BaseViewModel.ViewAction
