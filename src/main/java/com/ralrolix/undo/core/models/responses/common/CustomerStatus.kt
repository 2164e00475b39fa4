/*
 * Customer account state decoded from codes "0" through "4"; decoding goes by the serialized
 * names, not by constant order.
 */
package com.ralrolix.undo.core.models.responses.common

import com.google.gson.annotations.SerializedName

enum class CustomerStatus {
    @SerializedName("0")
    NO_ACTIVE,

    @SerializedName("1")
    ACTIVE,

    @SerializedName("2")
    CREATED,

    @SerializedName("3")
    BANNED,

    @SerializedName("4")
    DELETED
}
