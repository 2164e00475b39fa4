package com.ralrolix.undo.core.models.responses

/**
 * All three properties are private, and Gson still fills them by their names.
 */
data class IccidHintResponse(
    private val code: Int,
    private val status: Boolean,
    private val response: List<String>
)
