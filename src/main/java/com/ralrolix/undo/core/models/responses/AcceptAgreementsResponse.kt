/*
 * Models a deserialized reply with a status, a code and an optional nested payment intent.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as b_2

data class AcceptAgreementsResponse(val status: Boolean, val code: Int, val response: PaymentIntent?) {
    /**
     * The annotation maps the JSON key client_secret onto clientSecret.
     */
    data class PaymentIntent(@field:b_2("client_secret") val clientSecret: String)
}
