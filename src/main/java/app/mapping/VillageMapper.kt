/*
 * Turns village project responses into VillageMapView items, one per project in input order, with
 * text chosen by the project's short code.
 */
package app.mapping

import app.resources.StringProvider
import app.types.PlaceType
import app.ui.ext.Formatters
import be.undo.app.R
import com.ralrolix.undo.brandbook.village_map.VillageMapView
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse

fun VillageProjectsResponse.VillageProjectsItem.toMapItem(stringProvider: StringProvider): VillageMapView.VillageMapItem {
    return VillageMapView.VillageMapItem(
        category = shortCode,
        title = title,
        description = when (shortCode) {
            // Forest projects show a tree count, truncated by toInt, with the planted legend;
            // every other short code shows formatted money with the contributed legend.
            PlaceType.FOREST -> stringProvider.getFormattedString(arrayOf(greenDetails.tree.total.toInt().toString()), R.string.village_number_trees)
            else -> stringProvider.getFormattedString(arrayOf(Formatters.formatDecimal(greenDetails.money.total)), R.string.usage_history_money_format)
        },
        legend = when (shortCode) {
            PlaceType.FOREST -> stringProvider.getString2(R.string.village_planted)
            else -> stringProvider.getString2(R.string.village_contributed)
        },
    )
}

fun List<VillageProjectsResponse.VillageProjectsItem>.toMapItems(stringProvider: StringProvider): ArrayList<VillageMapView.VillageMapItem> {
    // The list is sized to the input up front; an empty input gives an empty list.
    val mapItems = ArrayList<VillageMapView.VillageMapItem>(size)
    forEach { item ->
        mapItems.add(item.toMapItem(stringProvider = stringProvider))
    }
    return mapItems
}
