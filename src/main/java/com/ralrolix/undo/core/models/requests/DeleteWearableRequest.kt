/*
 * Names the wearable to delete by its customer_wearable_uuid.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as JsonKey

data class DeleteWearableRequest(
    @JsonKey("customer_wearable_uuid")
    val wearableUuid: String
)
