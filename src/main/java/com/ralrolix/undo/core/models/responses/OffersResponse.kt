/*
 * Gson models of the offers reply. Each Response is one offer, its options list wraps every Option
 * in an OfferOption, and tariff and internal details are nested objects of the offer. Wire keys in
 * snake_case map to properties through SerializedName, so a renamed property keeps its mapping
 * only while its annotation stays. code is parsed but is private, so only status and response can
 * be read outside.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Public offers (tariffs). Every field of an offer may be absent, so all are nullable except the
 * internal details, which every offer carries.
 */
data class OffersResponse(
    val status: Boolean,
    private val code: Int,
    val response: List<Response>
) {

    data class Response(
        @SerializedName("uuid") val offerUUID: String?,
        @SerializedName("external_id") val externalID: Long?,
        val name: String?,
        val status: String?,
        @SerializedName("activation_price") val activationPrice: Double?,
        val price: Double?,
        @SerializedName("incompatible_ids") val incompatibleIds: List<Long>?,
        val options: List<OfferOption>?,
        @SerializedName("tariff_details") val tariffDetails: TariffDetails?,
        @SerializedName("internal_details") val internalDetails: InternalDetails
    )

    /**
     * An extra wrapper level, matching a list whose elements carry the option under an option key.
     */
    data class OfferOption(
        val option: Option
    )

    /**
     * isUnlimited is a flag of its own, separate from amount, and unit may be absent.
     */
    data class Option(
        val type: OptionType,
        val amount: Int,
        @SerializedName("is_unlimited") val isUnlimited: Boolean,
        val unit: String?
    )

    data class OptionType(
        val code: String,
        val value: String
    )

    data class TariffDetails(
        val name: String?
    )

    /**
     * Holds its own price, which is separate from Response.price. labelType reuses
     * AddonsResponse.LabelType, so offers and add-ons parse labels through the same type.
     */
    data class InternalDetails(
        val co2: Double?,
        @SerializedName("speed_in") val speedIn: Int?,
        @SerializedName("contract_clause") val contractClause: String?,
        @SerializedName("is_featured") val isFeatured: Boolean?,
        @SerializedName("is_old") val isOld: Boolean?,
        val compensation: Double?,
        val tree: Int?,
        val marked: Boolean?,
        val price: Double?,
        @SerializedName("short_desc") val shortDesc: String?,
        @SerializedName("long_desc") val longDesc: String?,
        @SerializedName("img_mobile") val imgMobile: String?,
        @SerializedName("label_text") val labelText: String?,
        @SerializedName("label_type") val labelType: AddonsResponse.LabelType?
    )
}
