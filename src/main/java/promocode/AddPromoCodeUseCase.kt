/*
 * Applies a promo code to an order. It first resolves the order uuid, either passed in or found
 * through login, and then sends the code with the session token.
 */
package promocode

import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import domain.Result
import domain.UseCase

class AddPromoCodeUseCase(
    private val loginRemote: CustomerApi,
    private val promoStore: AccountService,
    private val promoRemote: PreferencesRepository,
) : UseCase<PromoApplyParams, Unit>() {
    /**
     * Any exception from the token read, login or apply call is returned as a Failure.
     */
    override suspend fun run(params: PromoApplyParams) = try {
        // A missing token is sent on as an empty string.
        val accessToken = promoRemote.getSessionToken().orEmpty()

        val orderUuid = params.orderUuid(loginRemote = loginRemote, token = accessToken)

        promoStore.applyPromo(
            token = accessToken, orderUuid = orderUuid, promoCode = params.promoName
        )

        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }

    /**
     * An additional SIM carries its own order uuid, while onboarding takes it from the login
     * response.
     */
    private suspend fun PromoApplyParams.orderUuid(loginRemote: CustomerApi, token: String): String {
        return when (this) {
            is PromoApplyParams.AdditionalSim -> orderUuid
            is PromoApplyParams.Onboarding -> {
                val login = loginRemote.login(token = token).response
                val mobileUuid = login?.customer?.details?.msisdn?.uuid.orEmpty()
                // Picks the first order product whose uuid equals the customer's msisdn uuid.
                val orderProduct = login?.orderProduct?.firstOrNull { it.uuid == mobileUuid }

                // An empty string is used when no order product matches.
                orderProduct?.orderUuid.orEmpty()
            }
        }
    }
}
