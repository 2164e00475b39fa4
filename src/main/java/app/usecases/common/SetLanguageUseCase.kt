/*
 * Sends the chosen language to the customer API, authenticating with the stored session token, and
 * returns the API's response flag; any exception becomes a failure result.
 */
package app.usecases.common

import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.responses.LanguagesResponse
import domain.AppError
import domain.Result
import domain.UseCase

class SetLanguageUseCase(
    private val languageRepository: CustomerApi,
    private val repository: PreferencesRepository
) : UseCase<SetLanguageParam, Boolean>() {

    override suspend fun run(params: SetLanguageParam): Result<AppError, Boolean> {
        return try {
            // A missing token is sent as an empty string rather than stopping the call.
            val passcode = repository.getSessionToken() ?: ""
            val nameType = LanguagesResponse.NameType.findByTextName(params.displayedName)
            val response = languageRepository.setLanguage(passcode, nameType)
            Result.Success(response.response)
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }
}
