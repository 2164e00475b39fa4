/*
 * Event carrying the uuid of the addon the user tapped.
 */
package addons

import app.ui.base.BaseViewModel.ViewEvent

data class AddonClicked(
    val addonUuid: String,
) : ViewEvent
