package tariff.simulator

/**
 * One month of the tariff simulator: the link to the best tariff for that month's usage and the
 * usage totals it was chosen from.
 */
data class TariffSimulatorModel(
    val redirectUrl: String,
    val totalDuration: Int,
    val totalData: Long,
    val totalSms: Int,
    val totalInternationalDuration: Int,
    val totalInternationalSms: Int
)
