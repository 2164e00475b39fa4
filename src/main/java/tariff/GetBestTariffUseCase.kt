/*
 * Fetches the best tariffs for a login and maps them to picker items paired with simulator models,
 * wrapping the outcome in a Result.
 */
package tariff

import api.PreferencesRepository
import api.SubscriptionService
import app.mapping.toBestTariffMap
import app.picker.PickerItem
import domain.AppError
import domain.LoginRequest2
import domain.Result
import domain.UseCase
import tariff.simulator.TariffSimulatorModel

class GetBestTariffUseCase(
    private val simulator: PreferencesRepository,
    private val repository: SubscriptionService
) : UseCase<LoginRequest2, Map<PickerItem, TariffSimulatorModel>>() {
    override suspend fun run(request: LoginRequest2): Result<AppError, Map<PickerItem, TariffSimulatorModel>> {
        return try {
            // A missing session token becomes an empty string, and the request is still sent.
            val passcode = simulator.getSessionToken().orEmpty()
            val response = repository.fetchBestTariff(passcode, request.login)
            val mappedResponse = response.toBestTariffMap()
            Result.Success(mappedResponse)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
