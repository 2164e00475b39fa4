/*
 * Holds the server's best-tariff results, one entry per month, with snake_case keys bound through
 * the b_2 alias of Gson's SerializedName.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as b_2

data class BestTariffResponse(
    val code: Int,
    val status: Boolean,
    val response: List<BestTariffByMonth>?
) {
    /**
     * Only date and redirectUrl are declared non-null; each total is nullable, so a missing key
     * leaves it null.
     */
    data class BestTariffByMonth(
        val date: Long,
        @b_2("url_redirect") val redirectUrl: String,
        @b_2("total_duration") val totalDuration: Int?,
        @b_2("total_data") val totalData: Long?,
        @b_2("total_sms") val totalSms: Int?,
        @b_2("total_international_sms") val totalInternationalSms: Int?,
        @b_2("total_international_duration") val totalInternationalDuration: Int?
    )
}
