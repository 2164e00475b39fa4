/*
 * Fetches the offset projects for the current session and maps the response to RecycleProject
 * models. Any exception becomes a failure result.
 */
package app.portfolio3

import app.mapping.toProjects
import app.recycle.RecycleProject
import api.CarbonService
import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

/** Fetches the portfolio of offset projects. */
class GetPortfolioProjectsUseCase(
    private val accountRepository: PreferencesRepository,
    private val remoteApi: CarbonService
) : UseCase<Params, List<RecycleProject>>() {

    /**
     * The params argument is never read, so any Params instance may be passed.
     */
    override suspend fun run(params: Params): Result<AppError, List<RecycleProject>> = try {
        val token = accountRepository.getSessionToken() ?: ""
        val response = remoteApi.getPortfolioProjects(token)
        Result.Success(response.toProjects())
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
