/*
 * Parses an emission history reply: one sum and average plus a list of items, each pairing a Long
 * time with its emission sum.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as JsonName

data class EmissionHistoryResponse(
    private val status: Boolean,
    private val code: Int,
    val response: Response
) {
    data class Response(
        val sum: Double,
        val avg: Double,
        val history: List<EmissionHistoryItem>
    )

    data class EmissionHistoryItem(
        @JsonName("time")
        val time: Long,
        @JsonName("emission_sum")
        val emissionSum: Double
    )
}
