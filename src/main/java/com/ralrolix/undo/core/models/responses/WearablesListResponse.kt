/*
 * Holds Gson's parse of the wearables list reply. Every field is nullable, so callers must handle
 * any key that the JSON leaves out. Each Response entry links a customer to a wearable and carries
 * that wearable's full record nested inside it.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as b_2

data class WearablesListResponse(
    val code: Int?,
    val response: List<Response>?,
    val status: Boolean?
) {
    data class Response(
        @b_2("create_at") val createAt: String?,
        @b_2("customer_uuid") val customerUuid: String?,
        @b_2("has_refurbished") val hasRefurbished: Int?,
        val id: Int?,
        @b_2("remove_at") val removeAt: String?,
        val uuid: String?,
        val wearable: Wearable?,
        @b_2("wearable_uuid") val wearableUuid: String?
    ) {
        /**
         * The emission figures are Doubles, and total is kept as sent rather than computed from
         * the other parts here.
         */
        data class Wearable(
            @b_2("create_at") val createAt: String?,
            val eol: Double?,
            @b_2("has_default") val hasDefault: Int?,
            val id: Int?,
            val logistics: Double?,
            val name: String?,
            @b_2("product_emission") val productEmission: Double?,
            val total: Double?,
            @b_2("total_use") val totalUse: Double?,
            val use: Double?,
            val uuid: String?
        )
    }
}
