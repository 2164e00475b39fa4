/*
 * Builds an order body from a list of products. Each product names an offer, a list of addon
 * strings and an integer type. It can also carry optional port-in, credit limit, language and
 * main-line fields, which may be null. The nested enums map readable names to the integer codes
 * used for SIM kinds and for old subscription kinds.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as JsonKey

data class CreateOrderRequest(
    @JsonKey("product_list")
    val productList: List<OrderProduct>
) {
    data class OrderProduct(
        @JsonKey("offer_uuid")
        val offerUuid: String,
        val addons: List<String>,
        val type: Int,
        val port: OrderPortIn?,
        @JsonKey("credit_limit_uuid")
        val creditLimitUuid: String?,
        @JsonKey("language_id")
        val languageId: Int?,
        @JsonKey("has_main")
        val hasMain: Boolean?
    )

    /**
     * Holds port-in details, and every Gson key carries a port_ prefix; the customer name and
     * MSISDN may be null.
     */
    data class OrderPortIn(
        @JsonKey("port_old_sub_type")
        val oldSubType: Int,
        @JsonKey("port_donor_operator_name")
        val operatorName: String,
        @JsonKey("port_customer_name")
        val customerName: String?,
        @JsonKey("port_customer_number")
        val customerNumber: String,
        @JsonKey("port_customer_msisdn")
        val customerMsisdn: String?
    )

    enum class EOrderProductSimType(val type: Int) {
        E_SIM(0), P_SIM(1)
    }

    enum class EOrderProductPortInOldSubscriptionType(val type: Int) {
        NON(-1), PREPAID(0), POSTPAID_PRIVATE(1), POSTPAID_PROFESSIONAL(2);

        companion object {
            fun findByType(type: Int): EOrderProductPortInOldSubscriptionType {
                // Returns the first constant whose code matches; an unknown code such as 5 falls
                // back to NON (-1) instead of throwing.
                return values().firstOrNull { it.type == type } ?: NON
            }
        }
    }
}
