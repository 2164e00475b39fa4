/*
 * Gson model of a logout reply, where the JSON code key is read into the ApiException field named
 * exception.
 */
package com.ralrolix.undo.core.models.responses

import api.ApiException
import com.google.gson.annotations.SerializedName as JsonName

class LogoutResponse(
    @JsonName("code") val exception: ApiException?,
    @JsonName("response") val response: String?,
    @JsonName("status") val status: Boolean,
)
