/*
 * Builds the settings screen's data by logging in with the stored session token, saving the
 * returned customer, and combining it with locally stored passcode, biometry and owner flags, the
 * customer's language and the language list. Any exception is turned into a failure result instead
 * of propagating.
 */
package settings.usecase

import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import app.mapping.map
import app.mapping.toSession
import app.settings.SettingsInfo
import com.ralrolix.undo.core.models.responses.LanguagesResponse
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetSettingsInfoUseCase(
    private val loginService: CustomerApi,
    private val languageRepository: AccountService,
    private val settingsRepository: PreferencesRepository
) : UseCase<Params, SettingsInfo>() {

    override suspend fun run(params: Params): Result<AppError, SettingsInfo> {
        return try {
            val passcode = settingsRepository.getSessionToken()

            // A missing token is sent as an empty string instead of skipping the login call.
            val session = loginService.login(passcode ?: "")
            val customer = session.response?.customer

            // Saved even when the response carries no customer, in which case null is passed.
            settingsRepository.saveCustomer(customer)

            val history = settingsRepository.getPasscode()
            val cleared = settingsRepository.isBiometryEnabled()
            val validated = settingsRepository.hasOwnerCustomer()

            // The language defaults to "eng" when there is no customer or it has no language.
            Result.Success(
                session.toSession(
                    passcode = history.orEmpty(),
                    isBiometricsEnabled = cleared,
                    isSecondaryUser = validated,
                    languageType = LanguagesResponse.NameType.findByTextName(
                        customer?.language ?: "eng"
                    ),
                    languages = languageRepository.getLanguages().map()
                )
            )
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
