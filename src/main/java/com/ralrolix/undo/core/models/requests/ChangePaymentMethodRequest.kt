/*
 * Sends the chosen payment method as an integer code under the payment_method key.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as JsonKey

data class ChangePaymentMethodRequest(
    @JsonKey("payment_method")
    val paymentMethod: Int
)
