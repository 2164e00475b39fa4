/*
 * Holds the current and the new password, which Gson writes as old_password and new_password.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as JsonKey

data class ChangePasswordRequest(
    @JsonKey("old_password")
    val oldPassword: String,
    @JsonKey("new_password")
    val newPassword: String
)
