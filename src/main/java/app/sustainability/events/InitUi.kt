/*
 * A view action carrying the whole screen state in one value. AddonsResultFold builds it from
 * view-model fields plus the filtered add-ons. Only it carries add-ons, and its village preview
 * may be null.
 */
package app.sustainability.events

import addons2.RecycleAddon
import app.recycle.RecycleProject
import app.ui.base.BaseViewModel
import com.ralrolix.undo.brandbook.village_map.VillageMapView
import undo.domain.carbon.CarbonStatus

data class InitUi(
    val carbonStatus: CarbonStatus,
    val projects: List<RecycleProject>,
    val isCompensateAvailable: Boolean,
    val availableKgForCompensate: Double,
    val compensateProgressPercent: Int,
    val isCompensateButtonVisible: Boolean,
    val availableAddons: List<RecycleAddon>,
    val canBuyAddons: Boolean,
    val mainSimIsActivated: Boolean,
    val villagePreviewProject: VillageMapView.VillageMapItem?,
) : BaseViewModel.ViewAction
