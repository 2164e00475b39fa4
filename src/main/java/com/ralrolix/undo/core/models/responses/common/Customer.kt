/*
 * Gson model of the customer reply, nested as Customer, then Details, then CustomerDetails, with
 * personal data, birth data and one Address type used for several addresses. Wire keys in
 * snake_case map to properties through SerializedName. displayName follows details,
 * customerDetails and personalData, joins the first and last name with a space, then trims. So a
 * first name with no last name gives just the first name, and a missing link anywhere in the chain
 * gives "".
 */
package com.ralrolix.undo.core.models.responses.common

import com.google.gson.annotations.SerializedName

/**
 * The customer as the server sends it; every field may be absent, so all are nullable.
 */
data class Customer(
    val uuid: String?,
    @SerializedName("owner_customer_uuid") val ownerCustomerUuid: String?,
    val type: CustomerType?,
    val status: CustomerStatus?,
    val language: String?,
    @SerializedName("create_at") val createAt: String?,
    @SerializedName("emission_details") val emissionDetails: EmissionDetails?,
    val details: Details?,
    @SerializedName("external_details") val externalDetails: ExternalDetails? = null
) {

    /** What the operator's own system says about the customer: may they order, is a SIM suspended. */
    data class ExternalDetails(
        @SerializedName("can_create_order") val canCreateOrder: Boolean?,
        @SerializedName("has_suspend") val hasSuspend: Boolean?
    )

    /**
     * Two nullable numbers, month and total. Either is null when its key is absent.
     */
    data class EmissionDetails(
        val month: Double?,
        val total: Double?
    )

    data class Details(
        val email: Email?,
        val msisdn: Msisdn?,
        val payment: Payment?,
        val accept: Accept?,
        val authenticator: Authenticator?,
        @SerializedName("customer_details") val customerDetails: CustomerDetails?
    )

    data class Email(
        val value: String?,
        val status: CustomerEmailStatus?,
        @SerializedName("pending_value") val pendingValue: String?
    )

    data class Msisdn(
        val uuid: String?,
        val value: String?
    )

    data class Payment(
        val method: PaymentMethod?
    )

    /**
     * The accept values are Ints, not Booleans. Two of the Kotlin names differ from their wire
     * keys, t_and_c and privacy.
     */
    data class Accept(
        @SerializedName("t_and_c") val termsAndConditions: Int?,
        @SerializedName("privacy") val privacyPolicy: Int?,
        val subscribe: Int?
    )

    /**
     * Unlike most of the model, both are declared as non-null Booleans.
     */
    data class Authenticator(
        val itsme: Boolean,
        val password: Boolean
    )

    /**
     * One Address type serves the personal, shipping and company addresses, each under its own
     * key.
     */
    data class CustomerDetails(
        @SerializedName("personal_data") val personalData: PersonalData?,
        @SerializedName("personal_address") val personalAddress: Address?,
        @SerializedName("shipping_address") val shippingAddress: Address?,
        @SerializedName("company_data") val companyData: CompanyData?,
        @SerializedName("company_address") val companyAddress: Address?
    )

    data class PersonalData(
        val phone: String?,
        @SerializedName("last_name") val lastName: String?,
        @SerializedName("first_name") val firstName: String?,
        @SerializedName("birth_data") val birthData: BirthData?
    )

    /**
     * birthAt stays the raw string from the server; nothing here parses it as a date.
     */
    data class BirthData(
        @SerializedName("birth_at") val birthAt: String?,
        @SerializedName("birth_city") val birthCity: String?,
        @SerializedName("birth_country") val birthCountry: String?
    )

    data class CompanyData(
        @SerializedName("company_name") val companyName: String?,
        @SerializedName("vat_number") val vatNumber: String?,
        @SerializedName("name_of_legal") val nameOfLegal: String?,
        @SerializedName("surname_of_legal") val surnameOfLegal: String?,
        val phone: String?
    )

    /**
     * Every part of the address, street number and box included, is a nullable String.
     */
    data class Address(
        val city: String?,
        @SerializedName("zip_code") val zipCode: String?,
        @SerializedName("street_box") val streetBox: String?,
        @SerializedName("street_name") val streetName: String?,
        @SerializedName("street_number") val streetNumber: String?
    )

    /** The first and last name of the personal data, "" when there is none. */
    val displayName: String
        get() = details?.customerDetails?.personalData
            ?.let { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }.orEmpty()

    /**
     * createEmpty passes eight nulls and leaves externalDetails at its default null. Every field
     * of the result is null, and its displayName is "".
     */
    companion object {
        /** A customer with no data, used where none is stored or sent. */
        fun createEmpty() = Customer(null, null, null, null, null, null, null, null)
    }
}
