/*
 * Payment choice decoded from JSON codes, with "-1" meaning no method and "0" or "1" picking one
 * of the two methods.
 */
package com.ralrolix.undo.core.models.responses.common

import com.google.gson.annotations.SerializedName

enum class PaymentMethod {
    @SerializedName("-1")
    NONE,

    @SerializedName("0")
    WTRANSFER,

    @SerializedName("1")
    DDEBIT
}
