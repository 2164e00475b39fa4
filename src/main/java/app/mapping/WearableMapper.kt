/*
 * Builds recycler device items by merging the listed wearables with usage records, matched by
 * uuid, and turns the all-wearables response into wearables grouped by category. Every usage
 * becomes an item, and wearables without any usage are added after them, so a uuid never appears
 * in both parts.
 */
package app.mapping

import zenrenix.WearablesByCategory
import app.devices.emissions.RecyclerDeviceItem
import com.ralrolix.undo.core.models.requests.EmissionGroup
import com.ralrolix.undo.core.models.responses.AllWearablesResponse
import com.ralrolix.undo.core.models.responses.WearablesListResponse
import emission.EmissionDetailsUsageData

fun mergeWearables(
    wearables: List<WearablesListResponse.Response>,
    usages: List<EmissionDetailsUsageData.UsageByType>,
    emissionGroup: EmissionGroup,
): List<RecyclerDeviceItem> {
    val emptyWatches = wearables.filter { wearable -> usages.none { it.uuid == wearable.uuid } }
    // Wearables with no usage become removable items, with an empty model or uuid when the name or
    // uuid is null.
    val emptyWatchItems = emptyWatches.map { watch ->
        val watchUsage = usages.find { it.uuid == watch.uuid }
        RecyclerDeviceItem(
            model = watch.wearable?.name ?: "",
            usageSum = watchUsage?.usageSum ?: 0.0,
            usageAvg = watchUsage?.usageAvg ?: 0.0,
            emissionGroup = emissionGroup,
            state = RecyclerDeviceItem.DeviceState.REMOVABLE,
            isDevice = watchUsage?.isDevice ?: false,
            uuid = watch.uuid ?: ""
        )
    }
    // An item is removable only if its uuid matches a listed wearable. For brand "Acme" and an
    // empty name, the model trims "Acme " to "Acme".
    val watchesWithUsage = usages.map { usage ->
        RecyclerDeviceItem(
            model = (usage.brand + " " + usage.name).trim(),
            usageSum = usage.usageSum,
            usageAvg = usage.usageAvg,
            emissionGroup = emissionGroup,
            state = if (wearables.any { it.uuid == usage.uuid }) {
                RecyclerDeviceItem.DeviceState.REMOVABLE
            } else RecyclerDeviceItem.DeviceState.UNREMOVABLE,
            isDevice = usage.isDevice,
            uuid = usage.uuid
        )
    }
    return watchesWithUsage + emptyWatchItems
}

fun AllWearablesResponse.toDeviceMap(): WearablesByCategory {
    val response = this.response
    // A null response gives an empty map, and a null category gives an empty list.
    return WearablesByCategory(
        wearables = response?.mapValues { entry ->
            entry.value?.map {
                // Any type other than WATCH maps to HEADPHONES.
                WearablesByCategory.Wearable(
                    brand = it.brand,
                    name = it.name,
                    type = if (it.type == AllWearablesResponse.Type.WATCH) WearablesByCategory.WearableType.WATCH else WearablesByCategory.WearableType.HEADPHONES,
                    uuid = it.uuid
                )
            } ?: emptyList()
        } ?: emptyMap()
    )
}
