/*
 * Request body holding only the msisdn, with no SerializedName key.
 */
package com.ralrolix.undo.core.models.requests

data class LoginByPhoneStartRequest(

    //<editor-fold desc="Data">

    private val msisdn: String

    //</editor-fold>
)
