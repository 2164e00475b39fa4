package com.ralrolix.undo.core.models.responses

/**
 * Unlike the other replies, code and the nullable text are public here.
 */
data class ErrorResponse(
    private val status: Boolean,
    val code: Int,
    val response: String?
)
