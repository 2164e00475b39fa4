/*
 * Fetches the language list from the account service and maps it to picker items inside
 * tryOrThrow; params is not read.
 */
package app.usecases.common

import api.AccountService
import app.mapping.map
import app.picker.PickerItem
import domain.AppError
import domain.Result
import domain.UseCase
import usecase.Params

/**
 * The languages a new SIM can be ordered in, as picker items.
 */
class CheckoutSession(
    private val accountService: AccountService
) : UseCase<Params?, List<PickerItem>>() {

    override suspend fun run(params: Params?): Result<AppError, List<PickerItem>> = tryOrThrow {
        accountService.getLanguages().map()
    }
}
