/*
 * Models a portfolio project list reply: status, code and nullable project entries, each with
 * optional green details; Gson maps snake_case keys via SerializedName.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName

data class PortfolioProjectsResponse(
    val code: Int,
    val response: List<Response>?,
    val status: Boolean
) {

    /**
     * All fields are nullable, so keys absent from the JSON stay null.
     */
    data class Response(
        val certificationLevel: String?,
        val cost: Int?,
        @SerializedName("img_mobile")
        val img: String?,
        val creditType: String?,
        val description: String?,
        val link: String?,
        val location: String?,
        val oxfordCategory: Int?,
        val permanenceInYears: String?,
        val project: String?,
        val projectType: String?,
        val uuid: String?,
        val vintage: String?,
        @SerializedName("green_details")
        val greenDetails: GreenDetails?

    )

    /**
     * Non-null numeric fields; a missing key leaves Gson's default of zero.
     */
    data class GreenDetails(
        val month: Int,
        val total: Double,
        @SerializedName("green_month")
        val greenMonth: Int
    )
}
