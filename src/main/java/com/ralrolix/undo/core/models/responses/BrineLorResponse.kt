/*
 * Holds a status flag, numeric code and optional response text.
 */
package com.ralrolix.undo.core.models.responses

data class BrineLorResponse(
    val status: Boolean,
    val code: Int,
    val response: String?
)
