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

/**
 * Thin adapter over AuthService: every call is passed straight through, and it adds no caching,
 * retries or error mapping of its own.
 */
class AccountServiceImpl(private val api: AuthService) : AccountService {
    override suspend fun loginByPhoneFinish(request: LoginByPhoneFinishRequest) = api.finishPhoneLogin(request)
    override suspend fun loginByPhoneStart(request: LoginByPhoneStartRequest) = api.startPhoneLogin(request)

    /**
     * The session token is forwarded as is. Callers must supply a current token, and an empty or
     * expired one is left for the server to reject.
     */
    override suspend fun getCreditLimits(
        sessionToken: String,
    ) = api.getCreditLimits(
        sessionToken = sessionToken,
    )

    /**
     * Builds the request body here, so callers pass plain strings rather than an
     * AddPromoCodeRequest.
     */
    override suspend fun addPromoCode(
        sessionToken: String,
        discountCode: String,
        paymentMethod: String,
    ) = api.addPromoCode(
        sessionToken = sessionToken,
        request = AddPromoCodeRequest(
            payment_method = paymentMethod,
            discount_code = discountCode,
        ),
    )

    override suspend fun getSubscriptions() = api.getAddons()

    override suspend fun getDevices() = api.getLanguages()

    override suspend fun checkUserExists(phone: String) = api.checkUserExists(phoneNumber = phone)

    override suspend fun getOffers() = api.getOffers()

    override suspend fun createOrder(
        sessionToken: String,
        request: CreateOrderRequest,
    ) = api.createOrder(
        sessionToken = sessionToken,
        request = request,
    )

    override suspend fun register(request: RegistrationRequest) = api.register(request = request)

    /**
     * Platform is fixed to "android", and the device's timezone offset is read at call time. A
     * session requested just before a device timezone change therefore carries the old offset only
     * if it was already sent.
     */
    override suspend fun getItsMeSession(
        clientId: String,
        clientSecret: String,
        nonce: String,
        state: String,
        redirectUri: String,
        rememberMe: Boolean,
        localTime: Long,
    ) = api.getItsMeSession(
        clientId = clientId,
        clientSecret = clientSecret,
        nonce = nonce,
        state = state,
        redirectUri = redirectUri,
        platform = "android",
        rememberMe = rememberMe,
        localTime = localTime,
        timezone = DateFormatter.getTimeZoneOffset(),
    )

    override suspend fun login(request: LoginRequest) = api.login(request = request)

    override suspend fun getItsMeAuthUrl() = api.getItsMeAuthUrl()

    override suspend fun cancelOrder(
        sessionToken: String,
        request: CancelOrderRequest,
    ) = api.cancelOrder(
        sessionToken = sessionToken,
        request = request,
    )

    /**
     * Only the phone number is sent. It is wrapped in RestorePasswordStartRequest here.
     */
    override suspend fun startPasswordRestore(phone: String) = api.startPasswordRestore(
        request = RestorePasswordStartRequest(phoneNumber = phone)
    )

    override suspend fun logout(sessionToken: String) = api.logout(sessionToken = sessionToken)

    override suspend fun confirmEmail(sessionToken: String) = api.confirmEmail(sessionToken = sessionToken)

    override suspend fun getPortInOperators(sessionToken: String) = api.getPortInOperators(sessionToken = sessionToken)

    /**
     * Unlike addPromoCode, removal sends no payment method, only the code.
     */
    override suspend fun removePromoCode(
        sessionToken: String,
        discountCode: String,
    ) = api.removePromoCode(
        sessionToken = sessionToken,
        request = RemovePromoCodeRequest(
            discount_code = discountCode,
        ),
    )

    /**
     * The code travels as a separate parameter, not in a request body.
     */
    override suspend fun checkPromoCode(
        sessionToken: String,
        discountCode: String,
    ) = api.checkPromoCode(
        sessionToken = sessionToken,
        discountCode = discountCode,
    )
}
