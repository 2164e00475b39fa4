/*
 * Request body linking a customer product UUID to a nullable credit limit UUID, keyed
 * customer_product_uuid and credit_limit_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as b_2

data class SetSpendingLimitRequest(

    //<editor-fold desc="Data">

    @b_2("customer_product_uuid")
    private val productUuid: String,

    @b_2("credit_limit_uuid")
    private val limitUuid: String?

    //</editor-fold>
)
