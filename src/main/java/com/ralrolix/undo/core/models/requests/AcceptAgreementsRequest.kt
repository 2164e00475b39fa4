/*
 * Request body whose three Int flags serialize under the JSON keys t_and_c, privacy and subscribe.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName

data class AcceptAgreementsRequest(
    @SerializedName("t_and_c") val termsAndConditions: Int,
    @SerializedName("privacy") val privacyPolicy: Int,
    @SerializedName("subscribe") val subscribeToNewsletter: Int
)
