package app.wearables

import api.CustomerApi
import api.PreferencesRepository
import app.devices.emissions.RecyclerDeviceItem
import app.mapping.WearableMapper
import domain.AppError
import domain.Result
import domain.UseCase

class GetWearablesUseCase (
    private val deviceRepository: CustomerApi,
    private val uuidProvider: PreferencesRepository
) : UseCase<GetWearablesParams, List<RecyclerDeviceItem>>() {
    /**
     * Builds rows in fixed order: SIM total, phone, battery, then wearables.
     */
    override suspend fun run(params: GetWearablesParams): Result<AppError, List<RecyclerDeviceItem>> {
        return try {
            val list = mutableListOf<RecyclerDeviceItem>()

            val passcode = uuidProvider.getSessionToken() ?: ""
            // Null wearables skips the merge below but keeps the earlier rows.
            val wearables = deviceRepository.getWearablesList(passcode).wearables

            val deviceName = deviceRepository.login(passcode).response?.customerDevice?.deviceName ?: ""
            // Login is fetched twice; both values come from the same customer device.
            val phoneUuid = deviceRepository.login(passcode).response?.customerDevice?.uuid ?: ""
            // The phone row appears only if its uuid has a usage entry.
            val deviceUsage = params.usageByDevices.find { it.uuid == phoneUuid }
            val deviceUsageValue = deviceUsage?.usage ?: 0.0
            val deviceEmissions = deviceUsage?.emissions ?: 0.0
            // Leading total row for SIM ordering usage, only when there is any
            if(params.simOrderingUsage != 0.0) {
                list.add(
                    RecyclerDeviceItem.TOTAL.copy(
                    usage = params.simOrderingUsage,
                    state = RecyclerDeviceItem.DeviceState.FIRST
                ))
            }

            if (deviceUsage != null) {
                list.add(
                    RecyclerDeviceItem(
                        name = deviceName,
                        usage = deviceUsageValue,
                        emissions = deviceEmissions,
                        group = params.emissionGroup,
                        state = RecyclerDeviceItem.DeviceState.DEFAULT,
                        isPhone = true,
                        uuid = phoneUuid
                    )
                )
            }

            // Battery row is always added, carrying the sum as usage and the average as emissions.
            list.add(RecyclerDeviceItem.TOTAL.copy(
                name = "_",
                usage = params.batteryUsageSum,
                emissions = params.batteryUsageAvg,
                group = params.emissionGroup,
                state = RecyclerDeviceItem.DeviceState.BATTERY_USAGE))

            // Removes the phone so its usage is not counted twice alongside its own row.
            val filteredDevices = params.usageByDevices.filter { it.uuid != phoneUuid }
            // Wearable usage comes first, so it precedes other devices during the merge.
            val combinedUsage = params.usageByWearables + filteredDevices

            if(wearables != null) {
                val newList = WearableMapper.mergeWearables(
                    wearables, combinedUsage, params.emissionGroup
                )
                list.addAll(newList)
            }
            Result.Success(list)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
