/*
 * Input for the usage summary: an optional product UUID and a period.
 */
package app.usagehistory

import emission.EmissionPeriod
import usecase.Params

data class UsageDetailsSummaryParams(
    val customerProductUuid: String?,
    val periodType: EmissionPeriod
) : Params
