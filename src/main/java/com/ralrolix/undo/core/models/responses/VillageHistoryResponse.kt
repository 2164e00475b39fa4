/*
 * Gson model of a village history reply: a nullable list of entries, each with a creation time,
 * money, tree count and option name, all nullable; the village UUID is private.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName

data class VillageHistoryResponse(
    private val code: Int,
    val response: List<Response>?,
    private val status: Boolean
) {
    data class Response(
        @SerializedName("createtime")
        val createTime: Long?,
        val money: Double?,
        val tree: Int?,
        @SerializedName("village_uuid")
        private val villageUuid: String?,
        @SerializedName("option_name")
        val optionName: String?
    )
}
