/*
 * Models the JSON reply that lists add-ons, so Gson can build it as nested Kotlin objects. The
 * root holds a status flag, a hidden code and the list of Addons. Each Addon links to its Options
 * and its InternalDetails; each Option links to OptionOption entries, which link to Counter and
 * Unit records that share CounterType. Annotated fields read snake_case keys, and the rest use
 * their own names as keys. Most fields are nullable, so an absent key leaves null rather than a
 * default.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName

/**
 * code is private, so Gson still fills it from JSON, but callers can read only status and
 * response.
 */
data class AddonsResponse(
    val status: Boolean,
    private val code: Int,
    val response: List<Addon>
) {

    /**
     * One add-on: options carries full option objects, while optionIds and incompatibleIds hold
     * only identifiers, typed as strings and longs.
     */
    data class Addon(
        val uuid : String?,
        @SerializedName("external_id") val externalId : Long?,
        val status : String?,
        val name : String?,
        @SerializedName("activation_price") val activationPrice : Double?,
        @SerializedName("product_type") val productType : String?,
        val options : List<Option>?,
        @SerializedName("option_ids") val optionIds : List<String>?,
        @SerializedName("incompatible_ids") val incompatibleIds : List<Long>?,
        @SerializedName("renewal_period") val renewalPeriod : String?,
        @SerializedName("validity_period") val validityPeriod : String?,
        @SerializedName("renewal_policy") val renewalPolicy : String?,
        @SerializedName("internal_details") val internalDetails : InternalDetails?
    )

    data class Counter(
        val id: Int?,
        val main: Boolean?,
        val name: String?,
        val unitId: Int?,
        val createdOn: String?,
        val mappingId: Int?,
        val facilityId: Int?,
        val description: String?,
        val counterType: CounterType?,
        val displayName: String?,
        val counterTypeId: Int?
    )

    data class CounterType(
        val id: Int?,
        val name: String?,
        val unitId: Int?,
        val balance: Boolean?,
        val description: String?
    )

    /**
     * Display data used both by an Addon and by each of its Options; type and labelType arrive as
     * numeric codes that the enums below map.
     */
    data class InternalDetails(
        val img: String?,
        val tree: Int?,
        val type : AddonType?,
        val price: Double?,
        @SerializedName("long_desc") val longDesc: String?,
        @SerializedName("img_mobile") val imgMobile: String?,
        @SerializedName("short_desc") val shortDesc: String?,
        val compensation: Double?,
        val label: String?,
        @SerializedName("label_type") val labelType: LabelType?,
        @SerializedName("is_old") val isOld: Boolean?,
        val marked: Boolean?
    )

    data class Option(
        val id: Int?,
        val options: List<OptionOption>?,
        val optionId: Int?,
        val productId: Int?,
        val renewable: Boolean?,
        val activateOnDemand: Boolean?,
        @SerializedName("internal_details") val internalDetails: InternalDetails
    )

    /**
     * Inside AddonsResponse, unit refers to the nested Unit class below, not kotlin.Unit, because
     * the nested name shadows the standard one.
     */
    data class OptionOption(
        val id: Int?,
        val name: String?,
        val unit: Unit?,
        val unitId: Int?,
        val amount: Int?,
        val counter: Counter?,
        val unlimited: Boolean?,
        val counterId: Int?,
        val facilityId: Int?,
        val dynamicAmount: Boolean?
    )

    /**
     * coefficient is kept as text, so any numeric use needs parsing first.
     */
    data class Unit(
        val id: Int?,
        val name: String?,
        val parentID: Long?,
        val displayName: String?,
        val coefficient: String?,
        val counterType: CounterType?,
        val counterTypeId: Int?
    )

    /**
     * Gson matches the JSON value as a string against each SerializedName, so 2 or "2" gives
     * PROJECT_PRODUCT, and a code with no entry, such as 7, yields null.
     */
    enum class AddonType {
        @SerializedName("0")
        UNKNOWN_PRODUCT,

        @SerializedName("1")
        TELECOM_PRODUCT,

        @SerializedName("2")
        PROJECT_PRODUCT,

        @SerializedName("3")
        VILLAGE_PRODUCT;
    }

    /**
     * Only codes 0 and 1 map, so any other label code leaves labelType null.
     */
    enum class LabelType {
        @SerializedName("0")
        NO_EFFECTS,
        @SerializedName("1")
        STRONG;
    }
}
