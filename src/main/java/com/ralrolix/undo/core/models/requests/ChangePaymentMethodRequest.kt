package com.ralrolix.undo.core.models.requests

import json.JsonKey

/**
 * Request body whose payment method goes as a bare Int code under "payment_method".
 */
data class ChangePaymentMethodRequest(
    @JsonKey("payment_method")
    val paymentMethod: Int
)
