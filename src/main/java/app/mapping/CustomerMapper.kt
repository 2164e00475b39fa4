/*
 * Converts between the backend customer and login models and the app's edit parameters, request
 * bodies and checkpoint state. For edits, the stored customer is the base and any supplied
 * parameters override it: `mergeAddress`, `toBirthData` and `toPersonalData` build the pieces, and
 * `toChangeCustomerRequest` or `toChangeBusinessRequest` assemble them into a request. For login,
 * `buildCustomerState` picks one order product, flattens it into an `OrderInfo` and passes it with
 * payment-status flags to `createCustomerState`, which branches on the customer type.
 * `buildAccountSummary` reads the carbon figures for the line whose uuid matches the customer's
 * msisdn.
 */
package app.mapping

import addons2.RecycleAddon
import addons2.RecyclerForestSubscription
import app.address.AddressParams
import app.personaldata.PersonalDataParams
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import app.usecases.customer.CustomerCheckpoints
import app.usecases.customer.UpdateBusinessCustomerParams
import app.usecases.customer.UpdateCustomerParams
import com.ralrolix.undo.core.models.requests.ChangeBusinessCustomerRequest
import com.ralrolix.undo.core.models.requests.ChangeCustomerRequest
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.LoginResponse.PaymentStatus
import com.ralrolix.undo.core.models.responses.LoginResponse.ProductType
import com.ralrolix.undo.core.models.responses.common.Customer
import com.ralrolix.undo.core.models.responses.common.CustomerEmailStatus
import com.ralrolix.undo.core.models.responses.common.CustomerType
import com.ralrolix.undo.core.models.responses.common.PaymentMethod
import ids.IdGenerator
import order.model.OrderInfo
import order.model.OrderItemInfo
import order.model.OrderItemInfo.OrderItemType
import order.model.OrderPortIn
import undo.domain.carbon.CarbonStatus
import java.time.LocalDate

/**
 * Supplied params always win over the stored address; the stored one is kept only when params is
 * null. With params null and no stored address, every field becomes an empty string.
 */
fun mergeAddress(
    address: Customer.Address?,
    addressParams: AddressParams?
): Customer.Address =
    (if (addressParams != null) {
        // A null stored address makes this branch null, which hands over to the elvis fallback
        // below. That fallback still reads its values from the same params, so the outcome comes
        // from params either way.
        address?.let {
            Customer.Address(
                city = addressParams.city,
                zipCode = addressParams.zipCode,
                streetBox = addressParams.streetBox,
                streetName = addressParams.streetName,
                streetNumber = addressParams.streetNumber
            )
        }
    } else {
        address
    })
        ?: Customer.Address(
            city = addressParams?.city.orEmpty(),
            zipCode = addressParams?.zipCode.orEmpty(),
            streetBox = addressParams?.streetBox.orEmpty(),
            streetName = addressParams?.streetName.orEmpty(),
            streetNumber = addressParams?.streetNumber.orEmpty()
        )

/**
 * An explicit date takes precedence over the stored birth date. Birth city and country are always
 * copied from the stored record.
 */
fun Customer.toBirthData(date: LocalDate?): Customer.BirthData {

    val personalData =
        details?.customerDetails?.personalData

    val birthAt =
        when {
            // A stored value is parsed with the `DateDashes` and `DATE_TIME` presets, then
            // reformatted as `DateDashes`, so only the date part is kept. If parsing yields null,
            // `birthAt` is null rather than empty.
            !personalData?.birthData?.birthAt.isNullOrEmpty() ->
                DateFormatter.parse(
                    personalData?.birthData?.birthAt.orEmpty(),
                    DateFormatPreset.DateDashes,
                    DateFormatPreset.DATE_TIME
                )?.toLocalDate()?.let { date ->
                    DateFormatter.format(date, DateFormatPreset.DateDashes)
                }

            else -> ""
        }

    // Example: with date 1990-03-04 the stored value is ignored. With a null date and no stored
    // value, the result is "".
    return Customer.BirthData(
        birthAt = date?.let {
            DateFormatter.format(it,  DateFormatPreset.DateDashes)
        } ?: birthAt,
        birthCity = personalData?.birthData?.birthCity.orEmpty(),
        birthCountry = personalData?.birthData?.birthCountry.orEmpty()
    )
}

/**
 * Phone is never taken from params; it always comes from the stored personal data, or "" when
 * there is none.
 */
fun Customer.toPersonalData(
    params: PersonalDataParams?
): Customer.PersonalData {

    // This is computed up front from stored data only and is used by both fallback branches. The
    // params branch instead recomputes it from `params.birthDate`.
    val birthData = toBirthData(null)
    val personalData = details?.customerDetails?.personalData

    val phone = personalData?.phone.orEmpty()

    return params?.let {
        Customer.PersonalData(
            phone = phone,
            lastName = it.lastName,
            firstName = it.firstName,
            birthData = toBirthData(it.birthDate)
        )
    } ?: run {
        // With no params, the stored names are copied. With no stored personal data either, an
        // all-empty `PersonalData` is built around the stored-only `birthData`.
        personalData?.let {
            Customer.PersonalData(
                phone = phone,
                lastName = it.lastName.orEmpty(),
                firstName = it.firstName.orEmpty(),
                birthData = birthData
            )
        } ?: Customer.PersonalData(
            phone = phone,
            lastName = "",
            firstName = "",
            birthData = birthData
        )
    }

}
/**
 * This is the reverse of `toPersonalData`: it turns stored data into editable params. Missing
 * names become "", and a missing or unparsable birth date becomes null.
 */
fun Customer.extractPersonalInfo(): PersonalDataParams {
    val data = details?.customerDetails?.personalData
    return PersonalDataParams(
        firstName = data?.firstName.orEmpty(),
        lastName = data?.lastName.orEmpty(),
        birthDate = data?.birthData?.birthAt
            ?.let { DateFormatter.parse(it, DateFormatPreset.DateDashes, DateFormatPreset.DATE_TIME) }
            ?.toLocalDate()
    )

}
/**
 * A null list yields false, because `null == true` is false.
 */
fun hasFailedPayment(orderProducts: List<LoginResponse.OrderProduct>?) =
    orderProducts?.any {
        it.systemDetails?.paymentStatus == PaymentStatus.FAILED_PAY
    } == true

/**
 * Same shape as `hasFailedPayment`: true only if at least one product is `PENDING_PAID`, and false
 * for a null list.
 */
fun hasPendingPayment(orderProducts: List<LoginResponse.OrderProduct>?) =
    orderProducts?.any {
        it.systemDetails?.paymentStatus == PaymentStatus.PENDING_PAID
    } == true

// True when every order product is paid or needs no payment.
fun hasUnpaidProducts(orderProducts: List<LoginResponse.OrderProduct>?) =
    orderProducts?.all {
        // A null list gives false, but an empty list gives true, since `all` on an empty
        // collection is true. A product with null `systemDetails` fails both comparisons.
        it.systemDetails?.paymentStatus == PaymentStatus.PAID ||
            it.systemDetails?.paymentStatus == PaymentStatus.NOT_REQUIRED_PAY
    } == true
/**
 * Picks the customer product and order product whose uuid equals the msisdn uuid. Green details
 * are taken from the customer product first and from the order product only when the first has
 * none.
 */
fun buildAccountSummary(
    loginData: LoginResponse.LoginData,
    isPrimary: Boolean
): CarbonStatus {

    val customer = loginData.customer
    val msisdnUuid = customer?.details?.msisdn?.uuid

    val customerProduct = loginData.customerProduct.firstOrNull {
        it.uuid == msisdnUuid
    }

    val orderProduct = loginData.orderProduct.firstOrNull {
        it.uuid == msisdnUuid
    }

    val details = customerProduct?.greenDetails ?: orderProduct?.greenDetails

    // Every missing figure defaults to 0.0, so a customer with no data reports 0.0 emission
    // against 0.0 compensation.
    val emission = customer?.emissionDetails?.month ?: 0.0
    val compensationLimit = details?.compensationLimit ?: 0.0
    val compensationMonth = details?.compensation?.month ?: 0.0
    val totalCompensation = details?.compensation?.total ?: 0.0

    return CarbonStatus(
        msisdn = msisdnUuid,
        emission = emission,
        compensationLimit = compensationLimit,
        compensationMonth = compensationMonth,
        compensationTotal = totalCompensation,
        inCompensationLimit = emission <= compensationMonth,
        hasSimCard = loginData.customerProduct.any {
            it.uuid == msisdnUuid
        },
        hasNoInstall = loginData.customerDevice?.hasInstall == 0,
        isPrimary = isPrimary
    )
}
/**
 * Company data is replaced as a whole. If params carry company data, every stored company field is
 * dropped, even where the new value is null.
 */
fun Customer.toChangeBusinessRequest(
    params: UpdateBusinessCustomerParams
): ChangeBusinessCustomerRequest {

    val companyData =
        params.companyData?.run {
            Customer.CompanyData(
                companyName = companyName,
                vatNumber = vatNumber,
                nameOfLegal = nameOfLegal,
                surnameOfLegal = surnameOfLegal,
                phone = phone
            )
        } ?: Customer.CompanyData(
            companyName = details?.customerDetails?.companyData?.companyName,
            vatNumber = details?.customerDetails?.companyData?.vatNumber,
            nameOfLegal = details?.customerDetails?.companyData?.nameOfLegal,
            surnameOfLegal = details?.customerDetails?.companyData?.surnameOfLegal,
            phone = details?.customerDetails?.companyData?.phone
        )

    // Company and shipping addresses follow the `mergeAddress` rules independently, so either may
    // be overridden without the other.
    val companyAddress =
        mergeAddress(
            details?.customerDetails?.companyAddress,
            params.companyAddress
        )

    val shippingAddress =
        mergeAddress(
            details?.customerDetails?.shippingAddress,
            params.shippingAddress
        )

    return ChangeBusinessCustomerRequest(
        companyData = companyData,
        companyAddress = companyAddress,
        shippingAddress = shippingAddress
    )
}

/**
 * Builds the personal request from stored data overlaid with params. Personal and shipping
 * addresses merge independently, and personal data follows `toPersonalData`.
 */
fun Customer.toChangeCustomerRequest(
    params: UpdateCustomerParams
): ChangeCustomerRequest {

    val personalData = toPersonalData(params.personalData)

    val personalAddress =
        mergeAddress(
            details?.customerDetails?.personalAddress,
            params.address
        )

    val shippingAddress =
        mergeAddress(
            details?.customerDetails?.shippingAddress,
            params.shippingAddress
        )

    return ChangeCustomerRequest(
        personalData = personalData,
        personalAddress = personalAddress,
        shippingAddress = shippingAddress
    )
}


/**
 * The result always comes from `createCustomerState`. A null response gives no SIM, all payment
 * flags false, no order info and personal checkpoints.
 */
fun LoginResponse.buildCustomerState(): CustomerCheckpoints = run {
    // Either an active customer product or an order product counts as having a SIM, so an unpaid
    // order already sets this.
    val hasSimCard =
        response?.customerProduct?.isNotEmpty() == true ||
            response?.orderProduct?.isNotEmpty() == true

    val OrderInfo = response?.let { loginData ->
        val orderProduct = loginData.run {
            // With no customer products and exactly one order, that order is used whatever its
            // uuid, so `single()` cannot throw here. Otherwise the order must match the msisdn
            // uuid, and a miss leaves order info null.
            if (customerProduct.isEmpty() && orderProduct.size == 1) {
                orderProduct.single()
            } else {
                orderProduct.firstOrNull {
                    it.uuid == loginData.customer?.details?.msisdn?.uuid
                }
            }
        }

        orderProduct?.let {
            val offer = it.offer
            // Forest subscriptions come first, then recycle addons. Other addon types produced by
            // `applyAddons` are dropped, and null options give an empty list.
            val addons = it.options
                ?.applyAddons(fromOrder = true)
                ?.run {
                    filterIsInstance<RecyclerForestSubscription>().toForestAddons() +
                        filterIsInstance<RecycleAddon>().toAddonItems()
                }.orEmpty()
            val isRegisteredViaItsMe =
                loginData.customer?.details?.authenticator?.itsme ?: false

            var gigabytes = 0
            var minutes = 0
            var sms = 0

            // If several options share a type code, the last one wins. Codes other than SMS, DATA
            // and VOICE_NATIONAL are ignored, and those allowances stay 0.
            offer?.options?.forEach { option ->
                // Unlimited allowances are counted as 10000.
                val amount = if (option.option.isUnlimited) 10000 else option.option.amount
                when (option.option.type.code) {
                    "SMS" -> {
                        sms = amount
                    }

                    "DATA" -> {
                        gigabytes = amount
                    }

                    "VOICE_NATIONAL" -> {
                        minutes = amount
                    }
                }
            }

            OrderInfo(
                id = offer?.externalID ?: IdGenerator.nextId(),
                tariffName = offer?.name.orEmpty(),
                gigabytes = gigabytes,
                minutes = minutes,
                sms = sms,
                kilograms = offer?.internalDetails?.compensation?.toInt()
                    ?: 0,
                trees = offer?.internalDetails?.tree?.toInt() ?: 0,
                isAdditionalSim = loginData.orderProduct.size + loginData.customerProduct.size > 1,
                isRegisteredViaItsMe = isRegisteredViaItsMe,
                offer = OrderItemInfo(
                    title = offer?.name.orEmpty(),
                    price = offer?.activationPrice ?: 0.0,
                    uuid = offer?.offerUUID.orEmpty(),
                    type = OrderItemType.OTHER,
                    isTariffMarked = offer?.internalDetails?.marked ?: false
                ),
                addons = addons,
                shipping = if (it.type != ProductType.E_SIM.typeId) {
                    OrderItemInfo(
                        title = "Shipping",
                        price = 10.0,
                        uuid = "",
                        type = OrderItemType.OTHER,
                        isTariffMarked = offer?.internalDetails?.marked ?: false
                    )
                } else {
                    null
                },
                portIn = it.portinDetails?.run {
                    OrderPortIn(
                        operator = operatorName,
                        customerOrIccidNumber = customerNumber,
                        phone = customerMsisdn.orEmpty(),
                        subscriptionType = CreateOrderRequest.EOrderProductPortInOldSubscriptionType
                            .findByType(oldSubType)
                    )
                },
                shippingAddress = loginData.customer
                    ?.details
                    ?.customerDetails
                    ?.shippingAddress
                    ?.run {
                        AddressParams(
                            city = city.orEmpty(),
                            zipCode = zipCode.orEmpty(),
                            streetBox = streetBox.orEmpty(),
                            streetName = streetName.orEmpty(),
                            streetNumber = streetNumber.orEmpty(),
                            isRegisteredViaItsMe = isRegisteredViaItsMe
                        )
                    },
                personalData = loginData.customer
                    ?.details
                    ?.customerDetails
                    ?.personalData
                    ?.run {
                        PersonalDataParams(
                            firstName = firstName.orEmpty(),
                            lastName = lastName.orEmpty(),
                            birthDate =
                                birthData
                                    ?.birthAt
                                    ?.let {
                                        DateFormatter.parse(
                                            it,
                                            DateFormatPreset.DateDashes,
                                            DateFormatPreset.DATE_TIME
                                        )
                                    }
                                    ?.toLocalDate()
                        )
                    },
                creditLimitUuid = it.creditLimitUuid,
                languageId = it.languageId,
                shortDesc = (offer)?.internalDetails?.shortDesc.orEmpty(),
                promoName = (it).promo?.code
            )
        }
    }

    createCustomerState(
        customer = response?.customer,
        hasSimCard = hasSimCard,
        isAnyOrderProductsHasRequirePayStatus = response?.orderProduct?.any {
            it.systemDetails?.paymentStatus == PaymentStatus.REQUIRED_PAY
        } == true,
        isAnyOrderProductsHasPendingStatus = hasPendingPayment(response?.orderProduct),
        isAnyOrderProductsHasFailedStatus = hasFailedPayment(response?.orderProduct),
        orderInfo = OrderInfo
    )
}

/**
 * Derives onboarding checkpoints purely from customer fields and the flags passed in. Only
 * `CustomerType.BUSINESS` selects the business variant, so a null customer or type yields personal
 * checkpoints.
 */
fun createCustomerState(
    customer: Customer?,
    hasSimCard: Boolean,
    isAnyOrderProductsHasRequirePayStatus: Boolean,
    isAnyOrderProductsHasPendingStatus: Boolean,
    isAnyOrderProductsHasFailedStatus: Boolean,
    orderInfo: OrderInfo?
): CustomerCheckpoints = run {
    // A missing email status defaults to `HAS_VERIFY`, so only an explicit `NO_VERIFY` counts as
    // unverified.
    val emailStatus = customer?.details?.email?.status ?: CustomerEmailStatus.HAS_VERIFY
    val isEmailVerified = emailStatus != CustomerEmailStatus.NO_VERIFY
    val isShippingAddressExist =
        customer?.details?.customerDetails?.shippingAddress != null
    // False when payment details are absent, and also when the method is `NONE`.
    val isPaymentMethodExist = customer?.details?.payment?.let {
        it.method != PaymentMethod.NONE
    } == true
    val isCompanyDataExist = customer?.details?.customerDetails?.companyData != null
    val isPersonalDataExist = customer?.details?.customerDetails?.personalData != null
    // Both terms and privacy must equal exactly 1; any other value, or missing accept data, means
    // not accepted.
    val isCustomerAgreementAccepted = customer?.details?.accept?.run {
        termsAndConditions == 1 && privacyPolicy == 1
    } ?: false
    val isRegisteredViaItsMe =
        customer?.details?.authenticator?.itsme == true
    // Any owner uuid marks the customer as secondary to another account.
    val isSecondaryUser = customer?.ownerCustomerUuid != null

    if (customer?.type == CustomerType.BUSINESS) {
        // The business variant carries no payment-status flags, order info, personal-data flag,
        // itsme flag or secondary flag. These inputs are computed but unused on this path.
        CustomerCheckpoints.BusinessCheckpoints(
            hasSimCard = hasSimCard,
            isEmailVerified = isEmailVerified,
            isShippingAddressExist = isShippingAddressExist,
            isPaymentMethodExist = isPaymentMethodExist,
            isCustomerAgreementAccepted = isCustomerAgreementAccepted,
            isCompanyDataExist = isCompanyDataExist
        )
    } else {
        CustomerCheckpoints.PersonalCheckpoints(
            hasSimCard = hasSimCard,
            isEmailVerified = isEmailVerified,
            isShippingAddressExist = isShippingAddressExist,
            isPaymentMethodExist = isPaymentMethodExist,
            isCustomerAgreementAccepted = isCustomerAgreementAccepted,
            isAnyOrderProductsHasRequirePayStatus = isAnyOrderProductsHasRequirePayStatus,
            isAnyOrderProductsHasPendingStatus = isAnyOrderProductsHasPendingStatus,
            isAnyOrderProductsHasFailedStatus = isAnyOrderProductsHasFailedStatus,
            isPersonalDataExist = isPersonalDataExist,
            orderInfo = orderInfo,
            isRegisteredViaItsMe = isRegisteredViaItsMe,
            isSecondaryUser = isSecondaryUser
        )
    }
}
