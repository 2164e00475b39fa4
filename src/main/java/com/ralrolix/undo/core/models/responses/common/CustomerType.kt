/*
 * Customer kind decoded from "0" to "2", where "0" means no type is set.
 */
package com.ralrolix.undo.core.models.responses.common

import com.google.gson.annotations.SerializedName

enum class CustomerType {
    @SerializedName("0")
    NO_CUSTOMER_TYPE,

    @SerializedName("1")
    PERSONA,

    @SerializedName("2")
    BUSINESS;
}
