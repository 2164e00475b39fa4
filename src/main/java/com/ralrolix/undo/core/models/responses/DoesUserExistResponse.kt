package com.ralrolix.undo.core.models.responses

/**
 * Only the nullable Boolean answer is public; status and code stay private.
 */
data class DoesUserExistResponse(
    private val status: Boolean,
    private val code: Int,
    val response: Boolean?
)
