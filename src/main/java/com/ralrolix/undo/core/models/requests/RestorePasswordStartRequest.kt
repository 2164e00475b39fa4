/*
 * Request body with one nullable email, annotated with the same key email.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as b_2

data class RestorePasswordStartRequest(

    //<editor-fold desc="Data">

    @b_2("email")
    private val email: String?

    //</editor-fold>
)
