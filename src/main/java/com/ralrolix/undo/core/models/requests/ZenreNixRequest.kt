/*
 * Request body sending uuId as wearable_uuid, along with the has_refurbished flag.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class ZenreNixRequest(
    @SerializedName("wearable_uuid") val uuId: String,
    @SerializedName("has_refurbished") val hasRefurbished: Boolean
)
