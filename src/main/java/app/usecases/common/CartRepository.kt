/*
 * Calls the server logout first and only then preferences.logout, both inside tryOrThrow. params
 * is not read.
 */
package app.usecases.common

import api.AccountService
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase
import usecase.Params

/**
 * Logs out: ends the session on the server, then clears what the app keeps locally.
 */
class CartRepository(
    private val accountService: AccountService,
    private val preferences: PreferencesRepository
) : UseCase<Params?, Unit>() {

    override suspend fun run(params: Params?): Result<AppError, Unit> = tryOrThrow {
        // A missing token is sent as an empty string. If this call throws, preferences.logout is
        // not reached and the local session stays.
        accountService.logout(preferences.getSessionToken().orEmpty())
        preferences.logout()
    }
}
