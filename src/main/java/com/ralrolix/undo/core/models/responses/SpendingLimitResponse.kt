/*
 * Models spending limits, listed under the data key rather than response; snake_case entry keys
 * map via SerializedName.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName

data class SpendingLimitResponse(
    val status: Boolean,
    val code: Int,
    val data: List<LimitResponse>?
) {
    data class LimitResponse(
        val uuid: String,
        @SerializedName("external_id")
        val externalId: Long,
        val value: String,
        @SerializedName("facility_id")
        val facilityId: Long,
        @SerializedName("can_show")
        val canShow: Int
    )
}
