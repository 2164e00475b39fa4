/*
 * Customer device record mapped from snake_case JSON keys, where several raw fields stay private
 * and the push flag is exposed as a Boolean.
 */
package com.ralrolix.undo.core.models.responses.common

import com.google.gson.annotations.SerializedName

/**
 * Private properties are still filled during deserialization but can be read only inside this
 * class.
 */
data class CustomerDevice(
    val uuid: String?,
    private val model: String?,
    @SerializedName("customer_uuid") private val customerUuid: String?,
    @SerializedName("firebase_token") val firebaseToken: String?,
    @SerializedName("device_uuid") val deviceUuid: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("has_refurbished") private val hasRefurbished: Int?,
    @SerializedName("has_install") val hasInstall: Int?,
    @SerializedName("create_at") private val createAt: String?,
    @SerializedName("update_at") private val updateAt: String?,
    @SerializedName("has_push_enabled") private val hasPushEnabled: Int?,
) {
    /**
     * True only when the raw flag is exactly 1; null, 0 or any other number gives false, e.g. 2
     * yields false.
     */
    val getHasPushEnabled: Boolean
        get() = hasPushEnabled != null && hasPushEnabled == 1
}
