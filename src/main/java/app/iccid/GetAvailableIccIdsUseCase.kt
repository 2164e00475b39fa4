package app.iccid

import api.SubscriptionService
import domain.AppError
import domain.LoginRequest2
import domain.Result
import domain.UseCase

/**
 * Use case that fetches the list of available ICCIDs (SIM card numbers).
 *
 * [LoginRequest2] is passed through unused.
 *
 * @property customerService Repository used to fetch the available ICCIDs from the API.
 */
class GetAvailableIccIdsUseCase(private val customerService: SubscriptionService) : UseCase<LoginRequest2, List<String>>() {
    /**
     * The request parameter is ignored; the list comes from the service alone.
     */
    override suspend fun run(params: LoginRequest2): Result<AppError, List<String>> {
        try {
            val response = customerService.getAvailableIccIds()
            // Each ICCID is read from the nsce field of one response entry, in response order.
            return Result.Success(response.response.map {
                it.nsce })
        } catch (e: Exception) {
            // Any exception, including one from mapping, is returned as a failure result.
            return Result.Failure(e.toAppError())
        }
    }
}
