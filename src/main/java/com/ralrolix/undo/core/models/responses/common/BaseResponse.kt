/*
 * Plain response holder pairing a numeric code with two boolean flags.
 */
package com.ralrolix.undo.core.models.responses.common

data class BaseResponse(
    val code: Int,
    val status: Boolean,
    val response: Boolean,
)
