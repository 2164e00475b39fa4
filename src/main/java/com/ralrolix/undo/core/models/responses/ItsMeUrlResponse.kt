/*
 * Gson model of a status and code envelope whose response is one string.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as JsonName

data class ItsMeUrlResponse(
    @JsonName("status") val status: Boolean,
    @JsonName("code") val code: Int,
    @JsonName("response") val response: String
)
