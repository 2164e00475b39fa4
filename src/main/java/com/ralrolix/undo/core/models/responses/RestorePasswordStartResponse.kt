/*
 * Models the reply to starting a password restore, with every JSON key named explicitly; the
 * payload reports result, interval and left as non-null fields.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName
import api.ApiException

data class RestorePasswordStartResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("code")
    val exception: ApiException,
    @SerializedName("response")
    val response: Response?
) {
    data class Response(
        @SerializedName("result")
        val result: Boolean,
        @SerializedName("interval")
        val interval: Int,
        @SerializedName("left")
        val left: Int
    )
}
