/*
 * Adapts AuthService to the AccountService interface: each method forwards to one AuthService
 * call, renames parameters, passes the session token as token, and builds request objects where
 * the interface takes plain values. It keeps no state, so calls do not depend on each other's
 * order. Results and exceptions come straight from AuthService, since nothing here catches or
 * changes them.
 */
package api

import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.AddPromoCodeRequest
import com.ralrolix.undo.core.models.requests.CancelOrderRequest
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import com.ralrolix.undo.core.models.requests.LoginByPhoneFinishRequest
import com.ralrolix.undo.core.models.requests.LoginByPhoneStartRequest
import com.ralrolix.undo.core.models.requests.LoginRequest
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import com.ralrolix.undo.core.models.requests.RemovePromoCodeRequest
import com.ralrolix.undo.core.models.requests.RestorePasswordStartRequest
import net.ellazo.AuthService

class AccountServiceImpl(private val api: AuthService) : AccountService {
    /**
     * Finishing and starting the phone login both pass their request objects through unchanged.
     */
    override suspend fun loginByPhoneFinish(request: LoginByPhoneFinishRequest) = api.finishPhoneLogin(request)
    override suspend fun loginByPhoneStart(request: LoginByPhoneStartRequest) = api.startPhoneLogin(request)

    /**
     * The credit-limit query goes to AuthService's spending-limit endpoint.
     */
    override suspend fun getCreditLimits(
        sessionToken: String,
    ) = api.getSpendingLimit(
        token = sessionToken,
    )

    /**
     * Builds AddPromoCodeRequest from the two strings, and the code is sent as promoName.
     */
    override suspend fun applyPromo(
        token: String,
        orderUuid: String,
        promoCode: String,
    ) = api.addPromoCode(
        token = token,
        request = AddPromoCodeRequest(
            promoName = promoCode,
            orderUuid = orderUuid,
        ),
    )

    override suspend fun getAddons() = api.getAddons()

    override suspend fun getLanguages() = api.getLanguage()

    /**
     * The login string may be a phone number or an e-mail address, and it is sent as phoneOrEmail.
     */
    override suspend fun doesUserExist(login: String) = api.checkUserExists(phoneOrEmail = login)

    override suspend fun getOffers() = api.getOffers()

    /**
     * The caller's request is passed through unchanged, together with the token.
     */
    override suspend fun createOrder(
        sessionToken: String,
        request: CreateOrderRequest,
    ) = api.createOrder(
        token = sessionToken,
        request = request,
    )

    override suspend fun register(request: RegistrationRequest) = api.register(request = request)

    /**
     * Nullable arguments become empty strings before the call. The OS type is always "android",
     * and zone is the device's UTC offset in hours, read at call time.
     */
    override suspend fun loginWithItsMe(
        itsMeCode: String,
        deviceName: String,
        deviceUuid: String?,
        sessionToken: String?,
        deviceId: String,
        areNotificationsEnabled: Boolean,
        batteryCapacity: Long,
    ) = api.getItsMeSession(
        code = itsMeCode,
        size = deviceUuid.orEmpty(),
        deviceModel = deviceName,
        deviceUuid = deviceId,
        firebaseToken = sessionToken.orEmpty(),
        osType = "android",
        hasPushEnabled = areNotificationsEnabled,
        battery = batteryCapacity,
        zone = DateFormatter.currentUtcOffsetHours(),
    )

    override suspend fun login(request: LoginRequest) = api.login(request = request)

    override suspend fun getItsMeUrl() = api.getItsMeAuthUrl()

    /**
     * The cancel request is forwarded as given, with the session token.
     */
    override suspend fun cancelOrder(
        sessionToken: String,
        request: CancelOrderRequest,
    ) = api.cancelOrder(
        token = sessionToken,
        request = request,
    )

    /**
     * Only the e-mail address is sent. It is wrapped in RestorePasswordStartRequest here.
     */
    override suspend fun requestPasswordReset(email: String) = api.startPasswordRestore(
        request = RestorePasswordStartRequest(email = email)
    )

    override suspend fun logout(sessionToken: String) = api.logout(token = sessionToken)

    override suspend fun confirmEmail(token: String) = api.confirmEmail(token = token)

    override suspend fun fetchPortInOperators(sessionToken: String) = api.getPortInOperators(token = sessionToken)

    /**
     * Unlike applyPromo, removal sends no code, only the order.
     */
    override suspend fun removePromoCode(
        sessionToken: String,
        orderUuid: String?,
    ) = api.removePromoCode(
        token = sessionToken,
        request = RemovePromoCodeRequest(
            orderUuid = orderUuid,
        ),
    )

    /**
     * Checks a code on its own, while applyPromo attaches the code to an order.
     */
    override suspend fun checkPromo(
        token: String,
        promoCode: String,
    ) = api.checkPromoCode(
        token = token,
        promoCode = promoCode,
    )
}
