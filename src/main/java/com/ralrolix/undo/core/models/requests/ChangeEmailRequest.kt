/*
 * Request body with the new email and a no_send_email Boolean flag.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequest(
    val email: String,
    @SerializedName("no_send_email") val noSendEmail: Boolean
)
