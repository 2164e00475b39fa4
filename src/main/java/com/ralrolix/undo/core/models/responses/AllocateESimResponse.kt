/*
 * Holds the eSIM allocation reply, whose profile carries an optional QR code.
 */
package com.ralrolix.undo.core.models.responses

data class AllocateESimResponse(
    val status: Boolean,
    val code: Int,
    val response: ESimProfileResponse
) {
    data class ESimProfileResponse(
        val qrCode: String?,
    )
}
