/*
 * An immutable value holding usage sums and averages, telecom percentage shares and per-item
 * lists; every field defaults to zero or empty.
 */
package emission

/**
 * Battery and telecom usage details of the emission data.
 */
data class EmissionDetailsUsageData(
    val batteryUsageSum: Double = 0.0,
    val batteryUsageAvg: Double = 0.0,
    val telecomUsageSum: Double = 0.0,
    val telecomUsageAvg: Double = 0.0,
    val telecomDataUsagePercent: Float = 0f,
    val telecomCallsUsagePercent: Float = 0f,
    val telecomSmsUsagePercent: Float = 0f,
    val usageByDevices: List<UsageByType> = emptyList(),
    val usageByWearables: List<UsageByType> = emptyList(),
    val usageBySimOrdering: Double = 0.0
) {
    /**
     * One usage entry carrying a uuid, brand and name with its own sum and average; isDevice marks
     * its kind.
     */
    data class UsageByType(
        val uuid: String,
        val brand: String,
        val name: String,
        val usageSum: Double,
        val usageAvg: Double,
        val isDevice: Boolean
    )
}
