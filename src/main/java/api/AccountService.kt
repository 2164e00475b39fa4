/*
 * Declares one suspend function per call for sign-in, registration, ordering and public look-ups,
 * so callers must invoke it from a coroutine. Several calls take a sessionToken String, while
 * getAddons, getLanguages, getOffers, getItsMeUrl, doesUserExist, login, register and the phone
 * sign-in calls take no token at all. cancelOrder, applyPromo and removePromoCode reply with the
 * common BaseResponse, and the rest reply with their own response models.
 */
package api

import com.ralrolix.undo.core.models.requests.CancelOrderRequest
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import com.ralrolix.undo.core.models.requests.LoginByPhoneFinishRequest
import com.ralrolix.undo.core.models.requests.LoginByPhoneStartRequest
import com.ralrolix.undo.core.models.requests.LoginRequest
import com.ralrolix.undo.core.models.requests.RegistrationRequest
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

/**
 * Sign-in, registration, ordering and public look-ups (AuthService), one member per endpoint.
 */
interface AccountService {
    suspend fun loginByPhoneFinish(request: LoginByPhoneFinishRequest): LoginResponse
    suspend fun loginByPhoneStart(request: LoginByPhoneStartRequest): LoginResponse
    suspend fun getCreditLimits(sessionToken: String): SpendingLimitResponse
    suspend fun applyPromo(token: String, orderUuid: String, promoCode: String): BaseResponse
    suspend fun getAddons(): AddonsResponse
    suspend fun getLanguages(): LanguagesResponse
    suspend fun doesUserExist(login: String): DoesUserExistResponse
    suspend fun getOffers(): OffersResponse
    suspend fun createOrder(sessionToken: String, request: CreateOrderRequest): CreateOrderResponse
    suspend fun register(request: RegistrationRequest): RegisterResponse
    /**
     * deviceUuid and sessionToken are nullable, so callers may pass null for either. deviceId, the
     * notification flag and batteryCapacity are required.
     */
    suspend fun loginWithItsMe(
        itsMeCode: String,
        deviceName: String,
        deviceUuid: String?,
        sessionToken: String?,
        deviceId: String,
        areNotificationsEnabled: Boolean,
        batteryCapacity: Long,
    ): LoginResponse
    suspend fun login(request: LoginRequest): LoginResponse
    suspend fun getItsMeUrl(): ItsMeUrlResponse
    suspend fun cancelOrder(sessionToken: String, request: CancelOrderRequest): BaseResponse
    suspend fun requestPasswordReset(email: String): RestorePasswordStartResponse
    suspend fun logout(sessionToken: String): LogoutResponse
    suspend fun confirmEmail(token: String): ConfirmEmailResponse
    suspend fun fetchPortInOperators(sessionToken: String): PortInOperatorsResponse
    /**
     * orderUuid is nullable here, while applyPromo requires an order UUID.
     */
    suspend fun removePromoCode(sessionToken: String, orderUuid: String?): BaseResponse
    /**
     * Takes a promo code with no order UUID and has its own reply type, unlike applyPromo, which
     * replies with BaseResponse.
     */
    suspend fun checkPromo(token: String, promoCode: String): CheckPromoCodeResponse
}
