/*
 * Holds the promo code check reply, with snake_case keys bound through the b_2 SerializedName
 * alias.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as b_2

data class CheckPromoCodeResponse(
    val code: Int,
    val expired: Boolean,
    val response: Response,
    val status: Boolean
) {
    data class Response(
        val uuid: String,
        val code: String,
        val discount: Int,
        val duration: Int,
        @b_2("is_enabled") val isEnabled: Int,
        @b_2("valid_from") val validFrom: String,
        @b_2("valid_to") val validTo: String,
        @b_2("created_at") val createdAt: String,
        @b_2("updated_at") val updatedAt: String,
        val description: String
    )
}
