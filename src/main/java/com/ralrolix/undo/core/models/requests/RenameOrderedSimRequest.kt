/*
 * Request body pairing a new name with a uuid that Gson sends under order_product_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as b_2

data class RenameOrderedSimRequest(

    //<editor-fold desc="Data">

    @b_2("order_product_uuid")
    private val uuid: String,

    private val name: String

    //</editor-fold>
)
