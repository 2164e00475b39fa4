package app.portfolio3

import api.CarbonService
import api.PreferencesRepository
import app.mapping.PortfolioMapper
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

/** Fetches the portfolio of offset projects. */
class GetPortfolioProjectsUseCase(
    private val accountRepository: PreferencesRepository,
    private val remoteApi: CarbonService
) : UseCase<Params, List<Project>>() {

    override suspend fun run(params: Params): Result<AppError, List<Project>> = try {
        val token = accountRepository.getSessionToken() ?: ""
        val response = remoteApi.getPortfolioProjects(token)
        // Mapper exceptions are caught along with network errors, so both reach the caller as
        // Failure.
        Result.Success(PortfolioMapper.toProjects(response))
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
