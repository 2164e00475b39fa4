/*
 * A view action carrying a single village map item, which is never null.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel
import com.ralrolix.undo.brandbook.village_map.VillageMapView

data class UpdateVillageUi(
    val item: VillageMapView.VillageMapItem,
) : BaseViewModel.ViewAction
