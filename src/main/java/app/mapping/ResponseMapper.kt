/*
 * Turns login and best-tariff API responses into the app's SIM subscription and tariff-simulator
 * models. A customer product becomes an Existing subscription, optionally joined with a pending
 * order that supplies the swap state. An order product becomes one of several Subscription
 * subtypes chosen by its order status. Both paths build their usage figures through
 * toProductLimits and then overwrite its kg item with their own values via copy. Best-tariff
 * results are keyed by picker items whose labels come from extractYearMonth.
 */
package app.mapping

import app.phone.formatMsisdnNumberWithoutPrefix
import app.picker.PickerItem
import addons2.Addon
import app.sim2.PromoCodeInfo
import app.sim2.SimCardInfo
import app.sim2.SimCardInfoItem
import app.sim2.SimStatus
import app.sim2.BrineLorInfo
import app.sim2.BrineLorInfo.BrineLorState
import app.sim2.Subscription.ActivationFailed
import app.sim2.Subscription.ESimNonInstalled
import app.sim2.Subscription.Existing
import app.sim2.Subscription.PSimNonActivated
import app.sim2.Subscription.PortInFailed
import app.sim2.Subscription.StartedActivation
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.responses.BestTariffResponse
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.LoginResponse.CustomerProductStatus
import com.ralrolix.undo.core.models.responses.LoginResponse.CustomerProductStatus.ACTIVE
import com.ralrolix.undo.core.models.responses.LoginResponse.CustomerProductStatus.DEACTIVATED
import com.ralrolix.undo.core.models.responses.LoginResponse.CustomerProductStatus.LOST
import com.ralrolix.undo.core.models.responses.LoginResponse.CustomerProductStatus.SUSPENDED
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus.ACTIVATE_FAILED
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus.ORDERED
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus.PORT_IN_FAILED
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus.SENT_TO_DELIVERY
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus.SIM_ACTIVATED
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus.STARTED_ACTIVATION
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProductStatus.STARTED_PORT_IN
import com.ralrolix.undo.core.models.responses.LoginResponse.ProductType.P_SIM
import tariff.simulator.TariffSimulatorModel
import logging.ErrorLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun LoginResponse.CustomerProduct.toCustomerProductItem(
    ordered: LoginResponse.OrderProduct?,
    addons: List<Addon>?,
    activationFrequentErrorDialogUuid: String?,
    freeTariffs: Long
): Existing {
    // A status id that matches no CustomerProductStatus gives null here, which the when below
    // turns into SimStatus.DEFAULT.
    val parsedStatus = CustomerProductStatus.values().find { it.statusId == status } ?: null
    val simCardStatus = when (parsedStatus) {
        ACTIVE -> SimStatus.ACTIVE
        SUSPENDED -> SimStatus.SUSPENDED
        DEACTIVATED -> SimStatus.DEACTIVATED
        LOST -> SimStatus.LOST
        null -> SimStatus.DEFAULT
    }

    // Stays null when no order is paired with this product, so brineLor on the result is null too.
    var brineLorInfo: BrineLorInfo? = if (ordered != null) {

        val parsedOrderStatus = LoginResponse.OrderProductStatus.findByStatusId(ordered.status)
        // Without a known order status the swap still has to be activated
        val brineLorState = parsedOrderStatus?.let {
            // The SIM status is checked before the order status. A suspended or deactivated SIM
            // yields SUSPENDED_SIM or DEACTIVATED_SIM whatever the order says, so a SUSPENDED SIM
            // with an ORDERED order gives SUSPENDED_SIM.
            when (simCardStatus) {
                SimStatus.ACTIVE, SimStatus.DEFAULT, SimStatus.LOST -> {
                    when (parsedOrderStatus) {
                        // An order that is placed or in delivery still needs activation, and
                        // either failed status counts as rejected. Every other known order status,
                        // such as STARTED_ACTIVATION or SIM_ACTIVATED, falls to IN_PROGRESS.
                        ORDERED, SENT_TO_DELIVERY -> BrineLorState.NEED_TO_ACTIVATE
                        ACTIVATE_FAILED, PORT_IN_FAILED -> BrineLorState.REJECTED
                        else -> BrineLorState.IN_PROGRESS
                    }
                }
                SimStatus.SUSPENDED -> BrineLorState.SUSPENDED_SIM
                SimStatus.DEACTIVATED -> BrineLorState.DEACTIVATED_SIM
            }
        } ?: BrineLorState.NEED_TO_ACTIVATE
        // The third argument is true only when the order type resolves to E_SIM. A null type is
        // looked up as id 0.
        BrineLorInfo(
            ordered.uuid,
            brineLorState,
            LoginResponse.ProductType.findByTypeId(ordered.type ?: 0) == LoginResponse.ProductType.E_SIM
        )
    } else null

    // isSecondarySim is false only when the given uuid equals this product's uuid, so a null uuid
    // marks every product as secondary. The kg item holds the remaining compensation: limit 10.0
    // and a monthly compensation of 3.5 give value 6.5 and limit 10. nextRenewal is the start of
    // the next month, computed from the current date and not from product data.
    return Existing(
        id = freeTariffs,
        uuid = uuid,
        offerUuid = offerUuid,
        tariffName = offer?.name ?: ((offer?.tariffDetails?.name ?: "")),
        isSecondarySim = activationFrequentErrorDialogUuid == null || activationFrequentErrorDialogUuid != uuid,
        isESim = type == LoginResponse.ProductType.E_SIM.typeId,
        name = name ?: "It\u2019s yours",
        phoneNumber = msisdn.formatMsisdnNumberWithoutPrefix(),
        feePerMonth = offer?.activationPrice ?: .0,
        nextRenewal = DateFormatter.formatNextMonthStart(DateFormatPreset.DayMonth),
        simCardInfo = limits.toProductLimits(
            addons,
            creditLimitUuid
        ).copy(kg =
            SimCardInfoItem(
                ((greenDetails?.compensationLimit ?: 0.0) - (greenDetails?.compensation?.month ?: 0.0)),
                greenDetails?.compensationLimit?.toInt() ?: 0
            )
        ),
        dataRoaming = networkServices?.dataRoaming == true,
        dataRoamingEu = networkServices?.dataRoamingEu == true,

        premiumNumbers = networkServices?.premiumServices == true,
        activatedAt = DateFormatter.parseDate(activateAt, DateFormatPreset.IsoMillisZone),
        pendingState = pendingState,
        outOfBundleUsage = outOfBundleUsage ?: 0.0,
        brineLor = brineLorInfo,
        isFraudSim = systemDetails?.hasFraud ?: false,
        isSwapBlocked = systemDetails?.hasBlockSwap ?: false,
        promoCodeInfo = promo?.run { PromoCodeInfo(discount, duration) },
        uiStatus = simCardStatus
    )
}

/**
 * Chooses the Subscription subtype from the order status. Any status not handled below, including
 * an id that matches no OrderProductStatus, yields null, so callers must handle a null result.
 */
fun LoginResponse.OrderProduct.toOrderProductItem(
    addons: List<Addon>?,
    activationFrequentErrorDialogUuid: String?,
    freeTariffs: Long
) = when (LoginResponse.OrderProductStatus.findByStatusId(status)) {
    // Only an order type that resolves to P_SIM gives PSimNonActivated. Any other type, including
    // a null or unknown one, gives ESimNonInstalled. The physical-SIM branch passes msisdn
    // unformatted, while the eSIM branch strips the prefix.
    ORDERED, SENT_TO_DELIVERY -> if (LoginResponse.ProductType.findByTypeId(type ?: 0) == LoginResponse.ProductType.P_SIM)
        PSimNonActivated(
            id = freeTariffs,
            uuid = uuid,
            offerUuid = offerUuid,
            phoneNumber = msisdn,
            feePerMonth = offer?.activationPrice ?: .0,
            tariffName = offer?.name ?: (offer?.tariffDetails?.name ?: ""),
            isSecondarySim = activationFrequentErrorDialogUuid == null || activationFrequentErrorDialogUuid != uuid,
            simCardInfo = this.toProductUsage(addons, creditLimitUuid)
        ) else ESimNonInstalled(
        id = freeTariffs,
        uuid = uuid,
        offerUuid = offerUuid,
        phoneNumber = msisdn?.formatMsisdnNumberWithoutPrefix(),
        feePerMonth = offer?.activationPrice ?: .0,
        tariffName = offer?.name ?: (offer?.tariffDetails?.name ?: ""),
        isSecondarySim = activationFrequentErrorDialogUuid == null || activationFrequentErrorDialogUuid != uuid,
        simCardInfo = this.toProductUsage(addons, creditLimitUuid)
    )
    // Both started states share one model. isESim compares the raw type id directly, so a null
    // type gives false.
    STARTED_ACTIVATION, STARTED_PORT_IN -> StartedActivation(
        id = freeTariffs,
        uuid = uuid,
        offerUuid = offerUuid,
        tariffName = offer?.name ?: ((offer?.tariffDetails?.name ?: "")),
        isSecondarySim = activationFrequentErrorDialogUuid == null || activationFrequentErrorDialogUuid != uuid,
        isESim = type == LoginResponse.ProductType.E_SIM.typeId,
        phoneNumber = msisdn,
        feePerMonth = offer?.activationPrice ?: .0,
        simCardInfo = this.toProductUsage(addons, creditLimitUuid)
    )
    // Like PortInFailed below, this passes the raw msisdn through without formatting.
    ACTIVATE_FAILED -> ActivationFailed(
        id = freeTariffs,
        uuid = uuid,
        offerUuid = offerUuid,
        tariffName = offer?.name ?: ((offer?.tariffDetails?.name ?: "")),
        isSecondarySim = activationFrequentErrorDialogUuid == null || activationFrequentErrorDialogUuid != uuid,
        isESim = type == LoginResponse.ProductType.E_SIM.typeId,
        phoneNumber = msisdn,
        feePerMonth = offer?.activationPrice ?: .0,
        simCardInfo = this.toProductUsage(addons, creditLimitUuid)
    )
    PORT_IN_FAILED -> PortInFailed(
        id = freeTariffs,
        uuid = uuid,
        offerUuid = offerUuid,
        tariffName = offer?.name ?: ((offer?.tariffDetails?.name ?: "")),
        isSecondarySim = activationFrequentErrorDialogUuid == null || activationFrequentErrorDialogUuid != uuid,
        isESim = type == LoginResponse.ProductType.E_SIM.typeId,
        phoneNumber = msisdn,
        feePerMonth = offer?.activationPrice ?: .0,
        simCardInfo = this.toProductUsage(addons, creditLimitUuid)
    )
    // An activated order becomes an Existing subscription with fixed values: roaming and premium
    // flags false, the fraud and swap-block flags false, no activation date, no swap info and
    // uiStatus DEFAULT, whatever the order holds.
    SIM_ACTIVATED -> {
        Existing(
            id = freeTariffs,
            uuid = uuid,
            offerUuid = offerUuid,
            tariffName = offer?.name ?: ((offer?.tariffDetails?.name ?: "")),
            isSecondarySim = activationFrequentErrorDialogUuid == null || activationFrequentErrorDialogUuid != uuid,
            isESim = type == LoginResponse.ProductType.E_SIM.typeId,
            name = name ?: "",
            phoneNumber = msisdn?.formatMsisdnNumberWithoutPrefix() ?: "",
            feePerMonth = offer?.activationPrice ?: .0,
            nextRenewal = DateFormatter.formatNextMonthStart(DateFormatPreset.DayMonth),
            simCardInfo = this.toProductUsage(addons, creditLimitUuid),
            dataRoaming = false,
            premiumNumbers = false,
            dataRoamingEu = false,
            activatedAt = null,
            pendingState = null,
            outOfBundleUsage = 0.0,
            brineLor = null,
            isFraudSim = false,
            isSwapBlocked = false,
            promoCodeInfo = null,
            uiStatus = SimStatus.DEFAULT
        )
    }
    else -> null
}

/**
 * Usage for an order always reports 0.0 compensation used. The limit is truncated by toInt, so a
 * compensationLimit of 12.9 gives 12.
 */
fun LoginResponse.OrderProduct.toProductUsage(addons: List<Addon>?, limitId: String) =
    limits.toProductLimits(
        addons,
        limitId
    ).copy(kg =
        SimCardInfoItem(
            0.0,
            greenDetails?.compensationLimit?.toInt() ?: 0
        )
    )

/**
 * A null limits object yields zeroed data, minute and SMS items. The kg item here is a placeholder
 * that callers replace via copy(kg = ...).
 */
fun LoginResponse.ProductLimits?.toProductLimits(addons: List<Addon>?, limitId: String) =
    SimCardInfo(
        gb = SimCardInfoItem(this?.data?.value ?: 0.0, this?.data?.limit?.toInt() ?: 0),
        min = SimCardInfoItem(
            this?.voiceNational?.value ?: 0.0,
            this?.voiceNational?.limit?.toInt() ?: 0
        ),
        sms = SimCardInfoItem(
            this?.sms?.value ?: 0.0,
            this?.sms?.limit?.toInt() ?: 0
        ),
        kg = SimCardInfoItem(0.0, 0),
        addons = addons,
        spendingLimitUuid = limitId
    )

/**
 * Keeps only the first entry for each date, then maps each one to a picker item and its simulator
 * totals. Missing totals become 0, and a null response list gives an empty map.
 */
fun BestTariffResponse.toBestTariffMap(): Map<PickerItem, TariffSimulatorModel> =
    response?.distinctBy { it.date }?.associate {
        PickerItem(it.date, it.date.toString().extractYearMonth()) to TariffSimulatorModel(
            it.redirectUrl,
            it.totalDuration ?: 0,
            it.totalData ?: 0L,
            it.totalSms ?: 0,
            it.totalInternationalDuration ?: 0,
            it.totalInternationalSms ?: 0
        )
    }?.toMap() ?: mapOf()

// Expects the month as "yyyyMM"; returns an empty string when it cannot be parsed.
private fun String.extractYearMonth(): String {
    // substring throws on strings shorter than the end index, and that case becomes null here. For
    // "2024" the year parses as 2024 but the month is null, so the function returns "".
    val year = try {
        this.substring(0, 4)
    } catch (e: Exception) {
        null
    }?.toIntOrNull()
    val month = try {
        this.substring(4, 6)
    } catch (e: Exception) {
        null
    }?.toIntOrNull()
    if (year == null || month == null) return ""
    return try {
        // Calendar months are zero-based, hence month - 1. For "202403" this sets year 2024, month
        // index 2, day 1. A default Calendar is lenient, so an out-of-range month such as 13 rolls
        // over into the next year rather than failing.
        val calendar = Calendar.getInstance().apply {
            set(year, month - 1, 1)
        }
        java.text.SimpleDateFormat(DateFormatPreset.MonthName.pattern, Locale.ENGLISH)
            .format(calendar.time)
    } catch (e: Exception) {
        // A formatting failure is logged and the label falls back to an empty string, so the
        // tariff map is still built.
        ErrorLogger.log(e)
        ""

    }
}
