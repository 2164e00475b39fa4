/*
 * Uses the login call as a refresh. The product whose UUID matches the customer's msisdn UUID is
 * stored locally, and its compensation for one project is returned. A null at any step, no
 * matching product or no entry for the project gives a successful null, not a failure.
 */
package app.portfolio3

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

/**
 * Refreshes the stored customer product from the login response, then reads the
 * compensation for the given project UUID.
 */
class GetCompensationByProjectUseCase(
    private val profileApi: CustomerApi,
    private val accountRepository: PreferencesRepository
) : UseCase<GetCompensationParams, Double?>() {

    override suspend fun run(params: GetCompensationParams): Result<AppError, Double?> = try {
        val passcode = accountRepository.getSessionToken() ?: ""
        val response = profileApi.login(passcode)
        val chosenProductUuid = response.response?.customer?.details?.msisdn?.uuid
        val customerProduct = response.response?.customerProduct
            ?.firstOrNull { it.uuid == chosenProductUuid }
        customerProduct?.let { accountRepository.setCustomerProduct(it) }

        // This searches the same product list again instead of reusing the product found above,
        // and it reaches the same match.
        val compensation = response.response?.customerProduct
            ?.firstOrNull { it.uuid == chosenProductUuid }
            ?.greenDetails?.compensationDetails
            ?.get(params.projectUuid)
        Result.Success(compensation)
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
