/*
 * Event telling the view model which brand position the picker reported.
 */
package app.esim.compatibility

import app.ui.base.BaseViewModel

data class BrandNameChanged(
    val selectedPosition: Int,
) : BaseViewModel.ViewEvent
