/*
 * Models a resend-email reply; the nullable payload carries result, interval and left values.
 */
package com.ralrolix.undo.core.models.responses

data class ResendEmailResponse(
    val status: Boolean,
    val code: Int,
    val response: ResendSuccessResponse?
) {
    data class ResendSuccessResponse(
        val result: Boolean?,
        val interval: Int?,
        val left: Int?
    )
}
