/*
 * Asks the fragment to show an error dialog whose positive button runs onRetry.
 */
package more

import app.ui.base.BaseViewModel

class ShowErrorEffect(message: String, val onRetry: () -> Unit) : BaseViewModel.ViewEffect
