/*
 * Wraps the change-email reply; data is nullable and holds result, interval and left.
 */
package com.ralrolix.undo.core.models.responses

data class ChangeEmailResponse(
    val status: Boolean,
    val code: Int,
    val response: Data?
) {
    data class Data(
        val result: Boolean,
        val interval: Int,
        val left: Int
    )
}
