/*
 * Holds a list of emission records, each naming a target with its average and summed emission and
 * tagged with an enum type.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as JsonName

data class EmissionDetailsResponse(
    private val status: Boolean,
    private val code: Int,
    val response: List<Data>
) {
    /**
     * Every field is nullable, so any key may be absent or null in the JSON.
     */
    data class Data(
        @JsonName("emission_avg")
        val emissionAvg: Double?,
        @JsonName("emission_sum")
        val emissionSum: Double?,
        @JsonName("target_brand")
        val targetBrand: String?,
        @JsonName("target_name")
        val targetName: String?,
        @JsonName("target_type")
        val targetType: CustomerEmissionType?,
        @JsonName("target_uuid")
        val targetUuid: String?
    )

    /**
     * Gson matches each constant by its annotated name rather than its ordinal, so a JSON number 3
     * or the string "3" both read as ORDER_SHIPPING. A value with no matching name leaves
     * targetType null.
     */
    enum class CustomerEmissionType {

        @JsonName("0")
        BATTERY_CHARGE,

        @JsonName("1")
        WEB_SITE_VISIT,

        @JsonName("2")
        ORDER_TRACKING,

        @JsonName("3")
        ORDER_SHIPPING,

        @JsonName("4")
        PHYSICAL_SIM_EMISSION,

        @JsonName("5")
        REGISTRATION_AND_ACTIVATION,

        @JsonName("6")
        VOICE_USAGE,

        @JsonName("7")
        DATA_USAGE,

        @JsonName("8")
        SMS_USAGE,

        @JsonName("9")
        WEARABLE_EMISSION,

        @JsonName("10")
        DEVICE_EMISSION,

        @JsonName("11")
        WEB_SHOP_ORDER
    }
}
