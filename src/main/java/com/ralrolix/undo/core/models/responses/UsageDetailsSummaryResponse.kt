/*
 * Gson model of a usage summary reply: status and code are private, so Kotlin code reads only the
 * nested Response, which groups compensation totals, village money and tree counts, and SMS, voice
 * and data telecom figures.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName

data class UsageDetailsSummaryResponse(
    private val status: Boolean,
    private val code: Int,
    val response: Response
) {
    data class Response(
        val compensation: Compensation,
        val village: Village,
        val telecom: Telecom
    )

    data class Compensation(
        @SerializedName("compensation_sum")
        val compensationSum: Double = 0.0,
        @SerializedName("compensation_avg")
        private val compensationAvg: Double = 0.0,
        @SerializedName("compensation_on_projects")
        val distributedOnProjects: Int = 0
    )

    data class Telecom(
        val sms: TelecomData,
        val voice: TelecomData,
        val data: TelecomData
    )

    /**
     * With every parameter defaulted, Kotlin adds a no-argument constructor that Gson can use, so
     * a key missing from the JSON stays 0.0.
     */
    data class TelecomData(
        val amount: Double = 0.0,
        @SerializedName("amount_avg")
        val amountAvg: Double = 0.0,
        @SerializedName("emission_sum")
        val emissionSum: Double = 0.0,
        @SerializedName("emission_avg")
        private val emissionAvg: Double = 0.0
    )

    data class Village(
        val money: Double = 0.0,
        val tree: Int = 0
    )
}
