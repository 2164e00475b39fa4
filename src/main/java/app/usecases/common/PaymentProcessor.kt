/*
 * Fetches the credit limits for the stored session token and maps them to SpendingLimit values
 * inside tryOrThrow; params is not read.
 */
package app.usecases.common

import api.AccountService
import api.PreferencesRepository
import app.mapping.toSpendingLimits
import domain.AppError
import domain.Result
import domain.UseCase
import usecase.Params

/**
 * The spending limits a SIM can be given.
 */
class PaymentProcessor(
    private val accountService: AccountService,
    private val preferences: PreferencesRepository
) : UseCase<Params?, List<SpendingLimit>>() {

    override suspend fun run(params: Params?): Result<AppError, List<SpendingLimit>> = tryOrThrow {
        // A missing token is sent as an empty string, and null data becomes an empty list, which
        // maps to no limits.
        accountService.getCreditLimits(preferences.getSessionToken().orEmpty()).data.orEmpty().toSpendingLimits()
    }
}
