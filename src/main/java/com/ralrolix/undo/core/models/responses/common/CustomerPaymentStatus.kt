/*
 * Two-state install flag decoded from "0" or "1"; a value not listed here decodes to null.
 */
package com.ralrolix.undo.core.models.responses.common

import com.google.gson.annotations.SerializedName

enum class CustomerPaymentStatus {
    @SerializedName("0")
    NO_INSTALL,

    @SerializedName("1")
    HAS_INSTALLED;
}
