/*
 * View event carrying the picker position and the device eSIM flag.
 */
package lorredex

import app.ui.base.BaseViewModel

data class OnReasonSelected(
        val position: Int,
        val isESimSupported: Boolean
) : BaseViewModel.ViewEvent
