/*
 * Inputs for GetWearablesUseCase: per-device and per-wearable usage lists, the SIM ordering usage
 * total, battery usage sum and average, and the emission group given to the rows it builds.
 */
package app.wearables

import com.ralrolix.undo.core.models.requests.EmissionGroup
import usecase.Params
import emission.EmissionDetailsUsageData.UsageByType as DeviceUsage

data class GetWearablesParams(
    val usageByDevices: kotlin.collections.List<DeviceUsage>,
    val usageByWearables: kotlin.collections.List<DeviceUsage>,
    val simOrderingUsage: kotlin.Double,
    val emissionGroup: EmissionGroup,
    val batteryUsageSum: kotlin.Double,
    val batteryUsageAvg: kotlin.Double,
): Params
