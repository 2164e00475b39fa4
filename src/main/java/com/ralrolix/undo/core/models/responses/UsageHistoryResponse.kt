/*
 * Gson model of a usage history reply: a nullable list of records, each holding phone numbers,
 * times, amounts and a numeric type code mapped to HistoryType. Many record fields are private;
 * the incoming and roaming flags reach Kotlin code only through isIncoming and isRoaming, and the
 * rest are not readable at all.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName

data class UsageHistoryResponse(
    private val code: Int,
    val response: List<Response>?,
    private val status: Boolean
) {
    /**
     * Every field is nullable, so a key absent from the JSON leaves null and callers must check
     * each one before use.
     */
    data class Response(
        val charged: Double?,
        private val createtime: Long?,
        @SerializedName("createtime_day")
        private val createTimeDay: Int?,
        @SerializedName("createtime_hour")
        private val createTimeHour: Int?,
        @SerializedName("createtime_month")
        private val createTimeMonth: Int?,
        @SerializedName("customer_product_uuid")
        private val customerProductUuid: String?,
        @SerializedName("data_amount")
        val dataAmount: Long?,
        @SerializedName("dist_number")
        val distNumber: Long?,
        val duration: Int?,
        private val emission: Double?,
        @SerializedName("end_time")
        private val endTime: Long?,
        @SerializedName("has_incoming")
        private val hasIncoming: Int?,
        @SerializedName("has_roaming")
        private val hasRoaming: Int?,
        val id: Int?,
        @SerializedName("src_number")
        val srcNumber: Long?,
        @SerializedName("start_time")
        val startTime: Long?,
        val type: HistoryType?
    ) {
        // The API sends these flags as 0/1; null stays null.
        val isIncoming: Boolean?
            get() = hasIncoming?.let { it == 1 }

        /**
         * Any value other than 1, such as 0 or 2, gives false.
         */
        val isRoaming: Boolean?
            get() = hasRoaming?.let { it == 1 }
    }

    /**
     * Gson matches the JSON value against these names, so a type of 3 reads as VOICE_ROAMING and
     * an unlisted code such as 11 yields null.
     */
    enum class HistoryType {
        @SerializedName("0")
        UNKNOWN_1,

        @SerializedName("1")
        UNKNOWN_2,

        @SerializedName("2")
        VOICE,

        @SerializedName("3")
        VOICE_ROAMING,

        @SerializedName("4")
        VOICE_INTERNATIONAL,

        @SerializedName("5")
        DATA,

        @SerializedName("6")
        DATA_ROAMING,

        @SerializedName("7")
        SMS,

        @SerializedName("8")
        SMS_ROAMING,

        @SerializedName("9")
        SMS_INTERNATIONAL,

        @SerializedName("10")
        VOICE_PREMIUM
    }
}
