/*
 * Gson reads the JSON "code" key into an ApiException here, not into an Int as in the other
 * replies.
 */
package com.ralrolix.undo.core.models.responses

import api.ApiException
import com.google.gson.annotations.SerializedName as JsonName

data class ConfirmEmailResponse(
    @JsonName("status")
    val status: Boolean,
    @JsonName("code")
    private val exception: ApiException,
    @JsonName("response")
    private val response: String?
)
