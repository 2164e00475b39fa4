/*
 * Builds the row list for a device usage screen by combining caller-supplied usage figures with
 * the wearables list and customer device fetched from CustomerApi. The phone gets its own row, so
 * its usage entry is removed before the rest is merged with the wearables by mergeWearables. All
 * steps run in one try block, so a failure in any call drops the whole list and returns Failure.
 */
package app.wearables

import api.CustomerApi
import api.PreferencesRepository
import app.devices.emissions.RecyclerDeviceItem
import app.mapping.mergeWearables
import domain.AppError
import domain.Result
import domain.UseCase

class GetWearablesUseCase (
    private val deviceRepository: CustomerApi,
    private val uuidProvider: PreferencesRepository
) : UseCase<GetWearablesParams, List<RecyclerDeviceItem>>() {
    /**
     * Builds rows in fixed order: SIM total, phone, battery, wearables, then the add-device card.
     */
    override suspend fun run(params: GetWearablesParams): Result<AppError, List<RecyclerDeviceItem>> {
        return try {
            val list = mutableListOf<RecyclerDeviceItem>()

            val passcode = uuidProvider.getSessionToken() ?: ""
            // A null wearables response is allowed and only skips the merged rows further down.
            val wearables = deviceRepository.getWearablesList(passcode).response

            // The phone's name and UUID come from the customerDevice of the login response, with
            // empty strings as the fallback.
            val deviceName = deviceRepository.login(passcode).response?.customerDevice?.deviceName ?: ""
            val phoneUuid = deviceRepository.login(passcode).response?.customerDevice?.uuid ?: ""
            // The first usage entry whose UUID equals the phone's decides whether a phone row
            // appears. Without a match, the phone row is skipped.
            val deviceUsage = params.usageByDevices.find { it.uuid == phoneUuid }
            val deviceUsageValue = deviceUsage?.usageSum ?: 0.0
            val deviceEmissions = deviceUsage?.usageAvg ?: 0.0
            // Leading total row for SIM ordering usage, only when there is any
            if(params.simOrderingUsage != 0.0) {
                list.add(
                    RecyclerDeviceItem.EMPTY.copy(
                    usageSum = params.simOrderingUsage,
                    state = RecyclerDeviceItem.DeviceState.FIRST
                ))
            }

            if (deviceUsage != null) {
                list.add(
                    RecyclerDeviceItem(
                        model = deviceName,
                        usageSum = deviceUsageValue,
                        usageAvg = deviceEmissions,
                        emissionGroup = params.emissionGroup,
                        state = RecyclerDeviceItem.DeviceState.DEFAULT,
                        isDevice = true,
                        uuid = phoneUuid
                    )
                )
            }

            // The battery row is always added, even when both battery figures are 0.0.
            list.add(RecyclerDeviceItem.EMPTY.copy(
                model = "_",
                usageSum = params.batteryUsageSum,
                usageAvg = params.batteryUsageAvg,
                emissionGroup = params.emissionGroup,
                state = RecyclerDeviceItem.DeviceState.BATTERY_USAGE))

            // Removing the phone's entry keeps it from appearing again after its own row. For
            // example, devices [phone, tablet] leave only tablet, which is appended after all
            // wearable usages.
            val filteredDevices = params.usageByDevices.filter { it.uuid != phoneUuid }
            val combinedUsage = params.usageByWearables + filteredDevices

            if(wearables != null) {
                val newList = mergeWearables(
                    wearables, combinedUsage, params.emissionGroup
                )
                list.addAll(newList)
            }
            // The card that adds a device closes the list (the LAST view type of an empty row).
            list.add(RecyclerDeviceItem.EMPTY)
            Result.Success(list)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
