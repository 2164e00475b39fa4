/*
 * Holds the compensation history reply, a nullable list of records tied to portfolio projects,
 * with JSON keys mapped by b_2.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as b_2

data class CompensationHistoryResponse(
    val code: Int,
    val response: List<Response>?,
    val status: Boolean
) {
    data class Response(
        val id: Int?,
        @b_2("customer_uuid") val customer_uuid: String?,
        @b_2("portfolio_project_uuid")  val portfolio_project_uuid: String?,
        @b_2("createtime") val createTime: Long?,
        @b_2("createtime_day") val createTimeDay: Int?,
        @b_2("createtime_month") val createTimeMonth: Int?,
        val compensation: Double?,
        @b_2("portfolio_project_name") val portfolioProjectName: String?
    )
}
