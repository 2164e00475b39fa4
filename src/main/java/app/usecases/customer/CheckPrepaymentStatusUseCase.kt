package app.usecases.customer

import app.mapping.hasUnpaidProducts
import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class CheckPrepaymentStatusUseCase(private val api: CustomerApi, private val repository: PreferencesRepository) : UseCase<Params?, Boolean>() {

    override suspend fun run(params: Params?): Result<AppError, Boolean> =
        try {
            // Read once for the prepayment call; the customer data call reads the passcode again.
            val passcode: String? = repository.getSessionToken()

            // hasUnpaidProducts answers whether every order product is paid or needs no payment
            val loginResponse = api.login(repository.getSessionToken().orEmpty())
            // A missing response or order list counts as all paid.
            loginResponse.response?.orderProduct.orEmpty().let { orderProducts ->
                if (hasUnpaidProducts(orderProducts)) {
                    // Everything paid answers true, so the prepayment status request is skipped.
                    return Result.Success(true)
                }
            }

            // Check prepayment status only while some product still waits for its payment
            val response = api.checkPrepaymentStatus(passcode.orEmpty())
            // Reached only while a product is unpaid, so the server's status decides.
            Result.Success(response.status)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }

}
