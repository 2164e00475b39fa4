/*
 * Event carrying the addon list; its pending addons mark which uuids open the pending dialog.
 */
package addons

import addons2.RecycleAddon
import app.ui.base.BaseViewModel.ViewEvent

data class Init(
    val addons: List<RecycleAddon>,
) : ViewEvent
