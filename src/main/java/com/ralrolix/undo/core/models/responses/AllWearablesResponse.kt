/*
 * Models the reply listing wearable devices, grouped under string keys into lists of device
 * entries; snake_case JSON keys bind to properties through the Gson SerializedName annotation
 * imported as b_2.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as b_2

data class AllWearablesResponse(
    val code: Int?,
    val response: Map<String, List<DeviceItem>>?,
    val status: Boolean?
) {
    data class DeviceItem(
        val brand: String?,
        @b_2("create_at") val createAt: String?,
        val eol: Double?,
        @b_2("has_default") val hasDefault: Int?,
        val id: Int?,
        val logistics: Double?,
        val name: String?,
        @b_2("product_emission") val productEmission: Double?,
        val total: Double?,
        @b_2("total_use") val totalUse: Double?,
        val type: Type?,
        val use: Double?,
        val uuid: String?
    )

    /**
     * Gson matches the JSON value against these names, so "0" becomes HEADPHONES and "1" becomes
     * WATCH.
     */
    enum class Type {
        @b_2("0") HEADPHONES,
        @b_2("1") WATCH
    }
}
