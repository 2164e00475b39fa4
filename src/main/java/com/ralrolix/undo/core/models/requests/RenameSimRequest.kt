/*
 * Request body pairing a new name with a uuid that Gson sends under customer_product_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as b_2

data class RenameSimRequest(

    //<editor-fold desc="Data">

    @b_2("customer_product_uuid")
    private val uuid: String,

    private val name: String

    //</editor-fold>
)
