/*
 * Declares Retrofit endpoints for sign-in, registration, orders, promo codes, the ItsMe flow and
 * public catalogue lookups; the imported aliases a_2, f_2, i_2, o_2 and t_2 stand for Retrofit's
 * Body, GET, Header, POST and Query. Every method is a suspend function, so Retrofit runs the call
 * and deserializes the reply into the declared response type, throwing an HttpException for
 * non-2xx statuses. Authenticated calls take the session token as an explicit x-session-token
 * header argument, so callers must supply it on each call; the rest send no session header of
 * their own. Paths begin with a slash, so Retrofit resolves them against the host root of the base
 * URL.
 */
package net.ellazo

import com.ralrolix.undo.core.models.requests.AddPromoCodeRequest
import com.ralrolix.undo.core.models.requests.CancelOrderRequest
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import com.ralrolix.undo.core.models.requests.LoginByPhoneFinishRequest
import com.ralrolix.undo.core.models.requests.LoginByPhoneStartRequest
import com.ralrolix.undo.core.models.requests.LoginRequest
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import com.ralrolix.undo.core.models.requests.RemovePromoCodeRequest
import com.ralrolix.undo.core.models.requests.RestorePasswordStartRequest
import com.ralrolix.undo.core.models.responses.AddonsResponse
import com.ralrolix.undo.core.models.responses.CheckPromoCodeResponse
import com.ralrolix.undo.core.models.responses.ConfirmEmailResponse
import com.ralrolix.undo.core.models.responses.CreateOrderResponse
import com.ralrolix.undo.core.models.responses.DoesUserExistResponse
import com.ralrolix.undo.core.models.responses.ItsMeUrlResponse
import com.ralrolix.undo.core.models.responses.LanguagesResponse
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.LogoutResponse
import com.ralrolix.undo.core.models.responses.OffersResponse
import com.ralrolix.undo.core.models.responses.PortInOperatorsResponse
import com.ralrolix.undo.core.models.responses.RegisterResponse
import com.ralrolix.undo.core.models.responses.RestorePasswordStartResponse
import com.ralrolix.undo.core.models.responses.SpendingLimitResponse
import com.ralrolix.undo.core.models.responses.common.BaseResponse

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface AuthService {

    // Authentication
    @o_2("/api/customer/login")
    suspend fun login(
        @a_2 request: LoginRequest
    ): LoginResponse

    /**
     * Starts phone sign-in by posting the request body; it shares LoginResponse with login and
     * finishPhoneLogin, and nothing here ties a start call to its finish call, so the caller
     * carries any state between them.
     */
    @o_2("/api/customer/login/phone/start")
    suspend fun startPhoneLogin(
        @a_2 request: LoginByPhoneStartRequest
    ): LoginResponse

    /**
     * Completes phone sign-in with a LoginByPhoneFinishRequest body; like login, it takes no
     * session header.
     */
    @o_2("/api/customer/login/phone/finish")
    suspend fun finishPhoneLogin(
        @a_2 request: LoginByPhoneFinishRequest
    ): LoginResponse

    /**
     * The session token header is this call's only input; no request body is passed.
     */
    @o_2("/api/customer/logout")
    suspend fun logout(
        @i_2("x-session-token") token: String
    ): LogoutResponse

    /**
     * Registration goes out without a session token, with all customer data in the
     * RegistrationRequest body.
     */
    @o_2("/api/customer/register")
    suspend fun register(
        @a_2 request: RegistrationRequest
    ): RegisterResponse

    /**
     * Begins password recovery without a session token, carrying only a
     * RestorePasswordStartRequest body.
     */
    @o_2("/api/customer/forgot-password/start")
    suspend fun startPasswordRestore(
        @a_2 request: RestorePasswordStartRequest
    ): RestorePasswordStartResponse

    // Order Management
    @o_2("/api/order/create")
    suspend fun createOrder(
        @i_2("x-session-token") token: String,
        @a_2 request: CreateOrderRequest
    ): CreateOrderResponse

    /**
     * Cancels an order; the result is the generic BaseResponse rather than an order-specific type.
     */
    @o_2("/api/order/cancel")
    suspend fun cancelOrder(
        @i_2("x-session-token") token: String,
        @a_2 request: CancelOrderRequest
    ): BaseResponse

    // Promo Code
    @f_2("/api/promo/check")
    suspend fun checkPromoCode(
        @i_2("x-session-token") token: String,
        @t_2("promo") promoCode: String
    ): CheckPromoCodeResponse

    /**
     * Applies a promo code through a request body, unlike checkPromoCode, which sends the code as
     * a URL-encoded promo query parameter on a GET.
     */
    @o_2("/api/promo/add")
    suspend fun addPromoCode(
        @i_2("x-session-token") token: String,
        @a_2 request: AddPromoCodeRequest
    ): BaseResponse

    /**
     * Mirrors addPromoCode with a RemovePromoCodeRequest body on its own path.
     */
    @o_2("/api/promo/remove")
    suspend fun removePromoCode(
        @i_2("x-session-token") token: String,
        @a_2 request: RemovePromoCodeRequest
    ): BaseResponse

    // Email
    @f_2("/api/customer/email/confirm")
    suspend fun confirmEmail(
        @t_2("token") token: String
    ): ConfirmEmailResponse

    // ItsMe
    @f_2("/api/itsme/auth/url")
    suspend fun getItsMeAuthUrl(): ItsMeUrlResponse

    /**
     * Sits under /integration rather than /api; each of the nine arguments becomes a query
     * parameter, with the Boolean sent as true or false and the numbers in decimal, e.g. battery
     * 85 and zone 1 give battery=85&zone=1. It returns the same LoginResponse as the other sign-in
     * calls.
     */
    @f_2("/integration/itsme/session")
    suspend fun getItsMeSession(
        @t_2("code") code: String,
        @t_2("size") size: String,
        @t_2("device_model") deviceModel: String,
        @t_2("device_uuid") deviceUuid: String,
        @t_2("firebase_token") firebaseToken: String,
        @t_2("os_type") osType: String,
        @t_2("has_push_enabled") hasPushEnabled: Boolean,
        @t_2("battery") battery: Long,
        @t_2("zone") zone: Int
    ): LoginResponse

    // Customer
    @f_2("/api/v1/customer/exists")
    suspend fun checkUserExists(
        @t_2("phoneOrEmail") phoneOrEmail: String
    ): DoesUserExistResponse

    /**
     * Reads the spending limit for the session named by the token header; changing it goes through
     * SimService.changeSpendingLimit.
     */
    @f_2("/api/credit-limits")
    suspend fun getSpendingLimit(
        @i_2("x-session-token") token: String
    ): SpendingLimitResponse

    // Common
    @f_2("/api/web-api/public/shop/offer/get-public-addons")
    suspend fun getAddons(): AddonsResponse

    /**
     * Fetches languages with no token parameter, so it can be called before any session exists.
     */
    @f_2("/api/common/language")
    suspend fun getLanguage(): LanguagesResponse

    /**
     * Unlike the other catalogue lookups in this interface, this one requires the session token
     * header.
     */
    @f_2("/api/port-in/operators")
    suspend fun getPortInOperators(
        @i_2("x-session-token") token: String
    ): PortInOperatorsResponse

    /**
     * Uses a versioned /api/v1 path, while getAddons reads from the same shop offer area without
     * the version segment.
     */
    @f_2("/api/v1/web-api/public/shop/offer/get-public-offers")
    suspend fun getOffers(): OffersResponse
}
