package com.ralrolix.undo.core.models.responses

/**
 * The client secret with which the payment method is set up.
 */
data class PaymentSecretKeyResponse(
    val status: Boolean,
    private val code: Int,
    val response: String
)
