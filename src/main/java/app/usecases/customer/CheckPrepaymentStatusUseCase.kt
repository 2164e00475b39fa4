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

            // Check if customer has any unpaid products
            val loginResponse = api.login(repository.getSessionToken().orEmpty())
            // A missing response or order list counts as no unpaid products.
            loginResponse.response?.orderProduct.orEmpty().let { orderProducts ->
                // Use common mapper to check if any products need payment
                if (hasUnpaidProducts(orderProducts)) {
                    // Unpaid products alone answer true, so the prepayment status request is
                    // skipped.
                    return Result.Success(true)
                }
            }

            // Check prepayment status only if no unpaid products found
            val response = api.checkPrepaymentStatus(passcode.orEmpty())
            // Reached only when no product is unpaid, so the server's status decides.
            Result.Success(response.status)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }

}
