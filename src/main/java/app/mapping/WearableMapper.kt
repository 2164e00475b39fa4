package app.mapping

import zenrenix.WearablesByCategory
import app.devices.emissions.RecyclerDeviceItem
import com.ralrolix.undo.core.models.requests.EmissionGroup
import com.ralrolix.undo.core.models.responses.AllWearablesResponse
import com.ralrolix.undo.core.models.responses.WearablesListResponse
import emission.EmissionSummary

/**
 * Builds the device list: every usage entry first, in usage order, then wearables that have no
 * usage entry at all.
 */
fun mergeWearables(
    wearables: List<WearablesListResponse.Response>,
    usages: ArrayList<EmissionSummary.DeviceUsage>,
    emissionGroup: EmissionGroup,
): List<RecyclerDeviceItem> {
    // Wearables whose uuid matches no usage; a null uuid is kept unless a usage uuid is also null.
    val emptyWatches = wearables.filter { wearable -> usages.none { it.uuid == wearable.uuid } }
    val emptyWatchItems = emptyWatches.map { watch ->
        val watchUsage = usages.find { it.uuid == watch.uuid }
        RecyclerDeviceItem(
            deviceName = watch.wearable?.name ?: "",
            waste = watchUsage?.usage ?: 0.0,
            emission = watchUsage?.emission ?: 0.0,
            emissionGroup = emissionGroup,
            state = RecyclerDeviceItem.DeviceState.REMOVABLE,
            checked = watchUsage?.selected ?: false,
            uuid = watch.uuid ?: ""
        )
    }
    val watchesWithUsage = usages.map { usage ->
        RecyclerDeviceItem(
            deviceName = (usage.brand + " " + usage.model).trim(),
            waste = usage.usage,
            emission = usage.emission,
            emissionGroup = emissionGroup,
            state = if (wearables.any { it.uuid == usage.uuid }) {
                RecyclerDeviceItem.DeviceState.REMOVABLE
            } else RecyclerDeviceItem.DeviceState.UNREMOVABLE,
            checked = usage.selected,
            uuid = usage.uuid
        )
    }
    return watchesWithUsage + emptyWatchItems
}

/**
 * A null response gives an empty map, and a null category list gives an empty list for that key.
 */
fun AllWearablesResponse.toDeviceMap(): WearablesByCategory {
    val response = this.response
    return WearablesByCategory(
        deviceMap = response?.mapValues { entry ->
            entry.value?.map {
                WearablesByCategory.Wearable(
                    brand = it.brand,
                    deviceName = it.name,
                    type = if (it.type == AllWearablesResponse.Type.WATCH) WearablesByCategory.WearableType.WATCH else WearablesByCategory.WearableType.HEADPHONES,
                    uuid = it.uuid
                )
            } ?: emptyList()
        } ?: emptyMap()
    )
}
