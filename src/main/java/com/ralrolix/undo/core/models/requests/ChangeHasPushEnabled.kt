/*
 * Request body carrying one Boolean, serialized under the key has_push_enabled.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class ChangeHasPushEnabled(@SerializedName("has_push_enabled") val hasPushEnabled: Boolean)
