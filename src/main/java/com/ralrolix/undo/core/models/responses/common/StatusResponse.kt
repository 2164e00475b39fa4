/*
 * Minimal response where only the status flag is readable from outside; the code stays private.
 */
package com.ralrolix.undo.core.models.responses.common

data class StatusResponse(
    private val code: Int,
    val status: Boolean,
)
