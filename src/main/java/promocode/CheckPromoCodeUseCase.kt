package promocode

import api.AccountService
import api.PreferencesRepository
import app.core.ErrorKind
import domain.AppError
import domain.Result
import domain.UseCase

class CheckPromoCodeUseCase(
    private val promoStore: AccountService,
    private val promoRemote: PreferencesRepository,
) : UseCase<CheckPromoCodeParams, CheckPromoCodeResult>() {
    override suspend fun run(params: CheckPromoCodeParams) = try {
        // A missing passcode becomes an empty token.
        val accessToken = promoRemote.getSessionToken().orEmpty()

        // Any exception from the check, or from reading the response, becomes a Failure result.
        val promo = promoStore.checkPromo(
            token = accessToken, promoCode = params.promoCode
        )

        // A code the backend refuses (unknown, expired or switched off) comes back with a false
        // status, and without its promo when unknown.
        if (!promo.status) Result.Failure(AppError.ApiError(ErrorKind.Response(promo.status, promo.code, null)))
        else Result.Success(
            CheckPromoCodeResult(
                promoName = promo.response.code, promoDescription = promo.response.description
            )
        )
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
