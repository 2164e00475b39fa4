package emission

/**
 * Battery and telecom usage details of the emission data.
 */
data class EmissionDetailsUsageData(
    val batteryUsageSum: Double,
    val batteryUsageAvg: Double,
    val telecomUsageSum: Double,
    val telecomUsageAvg: Double,
    val telecomDataUsagePercent: Float,
    val telecomCallsUsagePercent: Float,
    val telecomSmsUsagePercent: Float,
    val usageByDevices: List<UsageByType>,
    val usageByWearables: List<UsageByType>,
    val usageBySimOrdering: Double
) {
    /**
     * Row type shared by usageByDevices and usageByWearables, with each entry's sum and average
     * usage.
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
