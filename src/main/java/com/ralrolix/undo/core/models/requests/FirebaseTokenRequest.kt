/*
 * Sends a Firebase token under the firebase_token key.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as JsonKey

data class FirebaseTokenRequest(
    @JsonKey("firebase_token")
    val token: String
)
