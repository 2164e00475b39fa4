/*
 * Effect for an error dialog with the given texts. Its button text defaults to common_ok.
 */
package app.shipping

import app.ui.base.BaseViewModel
import be.undo.app.R

data class ShowAddressTooLongError(val title: String, val subTitle: String, val buttonRes: Int = R.string.common_ok) : BaseViewModel.ViewEffect
