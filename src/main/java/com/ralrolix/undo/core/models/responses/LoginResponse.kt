/*
 * Models a login reply that Gson builds from JSON. It holds the session data, the customer's
 * products, orders still in progress, and the details nested under each of these. The b_2
 * annotations map snake_case or uppercase JSON keys onto camelCase properties, and properties
 * without b_2 take their JSON key from the property name. PendingState and the two small classes
 * it contains are Parcelable, so a pending change can be passed through Android parcels.
 * PendingState writes its own parcel layout, which its CREATOR must read back in exactly the same
 * field order.
 */
package com.ralrolix.undo.core.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.ralrolix.undo.core.models.responses.common.Customer
import com.ralrolix.undo.core.models.responses.common.CustomerDevice
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * The whole payload sits in response, which is nullable, so callers must handle a reply that has
 * status and code but no data.
 */
data class LoginResponse(val status: Boolean, val code: Int, val response: LoginData?) {
    data class LoginData(
        val customer: Customer?,
        @b_2("customer_exists")
        val customerExists: Boolean?,
        @b_2("customer_device")
        val customerDevice: CustomerDevice?,
        @b_2("session_uuid")
        val sessionUuid: String?,
        @b_2("customer_product")
        val customerProduct: List<CustomerProduct>,
        @b_2("order_product")
        val orderProduct: List<OrderProduct>
    )

    /**
     * Describes an order that has not yet become a product; portinDetails and swapProductUuid
     * carry the order-specific data that CustomerProduct lacks.
     */
    data class OrderProduct(
        val uuid: String,
        @b_2("swap_product_uuid")
        val swapProductUuid: String?,
        @b_2("order_uuid")
        val orderUuid: String,
        @b_2("customer_uuid")
        val customerUuid: String,
        @b_2("offer_uuid")
        val offerUuid: String,
        @b_2("option_uuids")
        val optionUuids: List<String>?,
        @b_2("credit_limit_uuid")
        val creditLimitUuid: String,
        val msisdn: String?,
        @b_2("portin_details")
        val portinDetails: CustomerPortIn?,
        val type: Int?,
        val status: Int,
        val name: String?,
        @b_2("create_at")
        val createAt: String,
        @b_2("update_at")
        val updateAt: String,
        @b_2("language_id")
        val languageId: Int,
        val offer: OffersResponse.Response?,
        val options: List<AddonsResponse.Addon>?,
        @b_2("green_details")
        val greenDetails: GreenDetails?,
        @b_2("system_details")
        val systemDetails: SystemDetails?,
        val limits: ProductLimits?,
        val promo: OrderProductPromoCode?
    )

    /**
     * Describes a product the customer already holds; simDetails is the only nested object
     * declared non-null, while every other nested object and list is nullable.
     */
    data class CustomerProduct(
        val uuid: String,
        @b_2("customer_uuid")
        val customerUuid: String,
        @b_2("owner_customer_uuid")
        val ownerCustomerUuid: String,
        @b_2("offer_uuid")
        val offerUuid: String,
        @b_2("option_uuids")
        val optionUuids: List<String>?,
        @b_2("credit_limit_uuid")
        val creditLimitUuid: String,
        val type: Int?,
        val status: Int,
        @b_2("language_id")
        val languageId: Int,
        val name: String?,
        val msisdn: String,
        @b_2("activate_at")
        val activateAt: String,
        val offer: OffersResponse.Response?,
        val options: List<AddonsResponse.Addon>?,
        @b_2("subscription_id")
        val subscriptionId: Int?,
        @b_2("network_services")
        val networkServices: NetworkServices?,
        @b_2("green_details")
        val greenDetails: GreenDetails?,
        @b_2("sim_details")
        val simDetails: SimDetails,
        @b_2("system_details")
        val systemDetails: SystemDetails?,
        val limits: ProductLimits?,
        val subscriptions: List<ProductSubscription>?,
        @b_2("pending_state")
        val pendingState: PendingState?,
        @b_2("out_of_bundle_usage")
        val outOfBundleUsage: Double?,
        val promo: CustomerProductPromoCode?
    )

    /**
     * PendingState calls this class's generated writeToParcel directly and reads it back through
     * parcelableCreator, so its field order comes from Parcelize rather than from hand-written
     * code.
     */
    @Parcelize
    data class OfferPending(
        @b_2("offer_uuid")
        val offerUuid: String,
        @b_2("scheduled_date")
        val scheduledDate: String
    ) : Parcelable

    @Parcelize
    data class CreditLimit(
        @b_2("credit_limit_uuid")
        val creditLimitUuid: String
    ) : Parcelable

    /**
     * The JSON keys here are uppercase (DATA, SMS, VOICE_NATIONAL), unlike the snake_case keys
     * elsewhere in the file.
     */
    data class ProductLimits(
        @b_2("DATA")
        val data: ProductLimitItem,
        @b_2("SMS")
        val sms: ProductLimitItem,
        @b_2("VOICE_NATIONAL")
        val voiceNational: ProductLimitItem
    )

    /**
     * compensationDetails keeps whatever string keys the server sends, each mapped to a Double.
     */
    data class GreenDetails(
        val tree: GreenDetailsInfoItem?,
        val money: GreenDetailsInfoItem?,
        val compensation: GreenDetailsInfoItem?,
        @b_2("compensation_limit")
        val compensationLimit: Double?,
        @b_2("green_month")
        val greenMonth: Int?,
        @b_2("compensation_details")
        val compensationDetails: Map<String, Double>?
    )

    data class GreenDetailsInfoItem(
        val month: Double?,
        val total: Double?
    )

    data class ProductLimitItem(
        val name: String,
        val limit: Double,
        val value: Double,
        val unit: LimitItemUnit
    )

    data class LimitItemUnit(
        val name: String,
        val coefficient: Int,
        val contentType: Int
    )

    /**
     * The Kotlin names drop the port_ prefix that appears on every JSON key in this class.
     */
    data class CustomerPortIn(
        @b_2("port_vat_number")
        val vatNumber: String,
        @b_2("port_old_sub_type")
        val oldSubType: Int,
        @b_2("port_donor_operator_name")
        val operatorName: String,
        @b_2("port_customer_name")
        val customerName: String,
        @b_2("port_customer_number")
        val customerNumber: String,
        @b_2("port_customer_msisdn")
        val customerMsisdn: String?
    )

    data class ProductSubscription(
        val uuid: String,
        @b_2("option_uuid")
        val optionUuid: String,
        @b_2("customer_product_uuid")
        val customerProductUuid: String,
        @b_2("offer_shop_uuid")
        val offerShopUuid: String,
        @b_2("create_at")
        val createAt: String,
        @b_2("update_at")
        val updateAt: String,
        @b_2("next_update")
        val nextUpdate: String,
        val status: SubscriptionStatus
    )

    data class SystemDetails(
        @b_2("product_ready")
        val productReady: Boolean?,
        @b_2("push_send_to_delivery")
        val pushSendToDelivery: Boolean?,
        @b_2("has_fraud")
        val hasFraud: Boolean?,
        @b_2("has_block_swap")
        val hasBlockSwap: Boolean?,
        @b_2("subscription_status")
        val subscriptionStatus: String?,
        @b_2("payment_status")
        val paymentStatus: PaymentStatus?
    )

    data class OrderProductPromoCode(
        val code: String
    )

    data class CustomerProductPromoCode(
        val code: String,
        val discount: Int,
        val duration: Int,
        val expirationDate: String
    )

    /**
     * Gson reads this class from JSON like the others, and it also has a hand-written Parcelable
     * implementation so it can be carried in Android parcels.
     */
    data class PendingState(
        val offer: OfferPending?,
        val addons: Map<String, Boolean>?,
        @b_2("credit_limit")
        val creditLimit: CreditLimit?,
        @b_2("network_services")
        val networkServices: Map<String, Boolean>?
    ) : Parcelable {
        // Returning 0 marks that the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (offer != null) {
                parcel.writeInt(1)
                offer.writeToParcel(parcel, flags)
            } else parcel.writeInt(0)

            // A map is written as a presence flag, then its size, then one string key and one 0/1
            // int per entry in iteration order. For example, addons {"x": true} writes 1, 1, "x",
            // 1.
            if (addons != null) {
                parcel.writeInt(1)
                parcel.writeInt(addons.size)

                addons.forEach {
                    parcel.writeString(it.key)
                    parcel.writeInt(if (it.value) 1 else 0)
                }
            } else parcel.writeInt(0)

            if (creditLimit != null) {
                parcel.writeInt(1)
                creditLimit.writeToParcel(parcel, flags)
            } else parcel.writeInt(0)

            // networkServices uses the same layout as addons, and it must stay after creditLimit
            // because the reader expects that order.
            if (networkServices != null) {
                parcel.writeInt(1)
                parcel.writeInt(networkServices.size)

                networkServices.forEach {
                    parcel.writeString(it.key)
                    parcel.writeInt(if (it.value) 1 else 0)
                }
            } else parcel.writeInt(0)
        }

        // The reads below mirror writeToParcel step for step. Adding, removing or reordering a
        // field on one side without the other shifts every later read.
        companion object CREATOR : Parcelable.Creator<PendingState> {
            override fun createFromParcel(parcel: Parcel): PendingState {
                val offer =
                    if (parcel.readInt() == 0) null else
                        parcelableCreator<OfferPending>().createFromParcel(parcel)

                // LinkedHashMap keeps entries in the order they were written, so a round trip
                // preserves the map's iteration order.
                val addons = if (parcel.readInt() == 0) null else {
                    val hashMap = LinkedHashMap<String, Boolean>()

                    val size = parcel.readInt()
                    repeat(size) {
                        // Any nonzero int reads back as true, matching the 1/0 the writer emits.
                        hashMap[parcel.readString()!!] = parcel.readInt() != 0
                    }

                    hashMap
                }

                val creditLimit = if (parcel.readInt() == 0) null else
                    parcelableCreator<CreditLimit>().createFromParcel(parcel)

                val networkServices = if (parcel.readInt() == 0) null else {
                    val hashMap = LinkedHashMap<String, Boolean>()

                    val size = parcel.readInt()
                    repeat(size) {
                        hashMap[parcel.readString()!!] = parcel.readInt() != 0
                    }

                    hashMap
                }


                return PendingState(offer, addons, creditLimit, networkServices)
            }

            /**
             * Creates an array of the given length with every slot null.
             */
            override fun newArray(size: Int) = arrayOfNulls<PendingState>(size)
        }
    }

    data class NetworkServices(
        @b_2("data_roaming")
        val dataRoaming: Boolean,
        @b_2("data_roaming_eu")
        val dataRoamingEu: Boolean,
        @b_2("premium_services")
        val premiumServices: Boolean
    )

    /**
     * nsce is a Long, unlike the string puk1 and puk2 fields.
     */
    data class SimDetails(
        val puk1: String,
        val puk2: String,
        val nsce: Long
    )

    /**
     * The statusId values run 0 to 3 in declaration order.
     */
    enum class CustomerProductStatus(val statusId: Int) {
        ACTIVE(0),
        SUSPENDED(1),
        LOST(2),
        DEACTIVATED(3);

        companion object
    }

    /**
     * The ids run 0 to 7 in declaration order, so each id equals its constant's ordinal.
     */
    enum class OrderProductStatus(val statusId: Int) {
        ORDERED(0),
        SENT_TO_DELIVERY(1),
        STARTED_ACTIVATION(2),
        STARTED_PORT_IN(3),
        PORT_IN_FAILED(4),
        SIM_ACTIVATED(5),
        ORDER_CANCELLED(6),
        ACTIVATE_FAILED(7);

        companion object {
            /**
             * Scans the constants linearly and returns null when no id matches. For example, 4
             * gives PORT_IN_FAILED and 9 gives null.
             */
            fun findByStatusId(statusId: Int) =
                values().find {
                    it.statusId == statusId
                }
        }
    }

    /**
     * Gson matches each constant by the name given in b_2 rather than by the constant's own name,
     * so a JSON value of 2 gives PAID. A value that matches no name reads as null.
     */
    enum class PaymentStatus {
        @b_2("0")
        NOT_REQUIRED_PAY,
        @b_2("1")
        REQUIRED_PAY,
        @b_2("2")
        PAID,
        @b_2("3")
        PENDING_PAID,
        @b_2("4")
        FAILED_PAY
    }

    /**
     * Uses the same b_2 name matching as PaymentStatus, with "0" mapping to NOT_ACTIVE and "1" to
     * ACTIVE.
     */
    enum class SubscriptionStatus {
        @b_2("0")
        NOT_ACTIVE,
        @b_2("1")
        ACTIVE
    }

    /**
     * Here typeId is 0 for E_SIM and 1 for P_SIM, matching declaration order.
     */
    enum class ProductType(val typeId: Int) {
        E_SIM(0),
        P_SIM(1);

        companion object {
            /** Null when no type has this id. */
            fun findByTypeId(typeId: Int) = entries.find { it.typeId == typeId }
        }
    }
}
