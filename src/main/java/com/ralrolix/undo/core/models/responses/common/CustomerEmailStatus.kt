/*
 * Email verification state, decoded from the JSON values "0" to "2" through each constant's
 * serialized name.
 */
package com.ralrolix.undo.core.models.responses.common

import com.google.gson.annotations.SerializedName

enum class CustomerEmailStatus {
    @SerializedName("0")
    NO_VERIFY,

    @SerializedName("1")
    HAS_VERIFY,

    @SerializedName("2")
    HAS_VERIFY_AND_WAIT_VERIFY_FOR_CHANGE
}
