/*
 * Action that shows the chosen brand and resets the model field.
 */
package app.esim.compatibility

import app.ui.base.BaseViewModel

data class UpdateBrandName(
    val brandName: String,
) : BaseViewModel.ViewAction
