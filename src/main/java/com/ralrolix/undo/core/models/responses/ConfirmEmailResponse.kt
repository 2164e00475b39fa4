package com.ralrolix.undo.core.models.responses

import errors.ExceptionCode
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The "code" field is decoded as an ExceptionCode rather than a raw integer.
 */
data class ConfirmEmailResponse(
    @JsonName("status")
    val status: Boolean,
    @JsonName("code")
    private val exception: ExceptionCode,
    @JsonName("response")
    private val response: String?
)
