/*
 * Effect that makes the fragment show its error dialog.
 */
package app.esim.compatibility

import app.ui.base.BaseViewModel

data class ShowError(
    val errorMessage: String,
) : BaseViewModel.ViewEffect
