/*
 * Removes a promo code from an order: reads the stored session token, resolves the order uuid from
 * the PromoUnset case, then calls removePromoCode, turning any exception into a Failure.
 */
package promocode

import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

class RemovePromoCodeUseCase (
    private val promoRepository: CustomerApi,
    private val cartRepository: AccountService,
    private val loginSource: PreferencesRepository) :
    UseCase<PromoUnset, Unit>() {

    override suspend fun run(params: PromoUnset): Result<AppError, Unit> {
        try {
            // A missing token is passed on as an empty string.
            val passcode = loginSource.getSessionToken().orEmpty()
            // This when has no else, so it compiles only while it covers every PromoUnset case.
            val orderUuid = when (params) {
                PromoUnset.UnsetOnboarding-> {
                    val res = promoRepository.login(passcode)
                    val msisdnUuid = res.response?.customer?.details?.msisdn?.uuid.orEmpty()
                    // Picks the order product whose uuid matches the customer's msisdn uuid, and a
                    // missing response or no match sends an empty orderUuid.
                    res.response?.orderProduct?.find { it.uuid == msisdnUuid }?.orderUuid ?: ""
                }
                is PromoUnset.UnsetAdditionalSim-> params.orderUuid
            }
            cartRepository.removePromoCode(passcode, orderUuid)
            return Result.Success(Unit)
        }catch (e: Exception) {
            return Result.Failure(toAppError(e))
        }
    }
}
