/*
 * Event carrying the position chosen in the model picker.
 */
package app.esim.compatibility

import app.ui.base.BaseViewModel

data class ModelNameChanged(
    val selectedPosition: Int,
) : BaseViewModel.ViewEvent
