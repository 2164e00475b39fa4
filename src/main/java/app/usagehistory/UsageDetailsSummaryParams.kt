package app.usagehistory

import emission.EmissionPeriod
import y4.Params

data class UsageDetailsSummaryParams(
    val customerProductUuid: String?,
    val periodType: EmissionPeriod
) : Params
