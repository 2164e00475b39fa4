/*
 * Sends a batch of compensation items, each tying a customer UUID and a project UUID to an amount
 * that Gson writes under the compensation key.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as JsonKey

data class CompensateRequest(
    val compensations: List<Item>
) {
    data class Item(
        @JsonKey("customer_uuid")
        val customerUuid: String,
        @JsonKey("project_uuid")
        val projectUuid: String,
        @JsonKey("compensation")
        val kg: Double // kilogramms
    )
}
