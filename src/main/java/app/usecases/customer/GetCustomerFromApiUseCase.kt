/*
 * Logs in with the stored session token and copies parts of the response into the preferences
 * repository: the ordered SIM ids and the product for the customer's selected msisdn. It then
 * returns the customer together with checkpoint state built from that response.
 */
package app.usecases.customer

import app.mapping.buildCustomerState
import app.mapping.getOrderedSimIds
import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.responses.common.Customer
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetCustomerFromApiUseCase(
    private val apiService: CustomerApi,
    private val repository: PreferencesRepository
) : UseCase<Params, CustomerSettings>() {

    override suspend fun run(params: Params): Result<AppError, CustomerSettings> {
        return try {
            // With no stored token, login is still called, with an empty string.
            val passcode = repository.getSessionToken() ?: ""
            val response = apiService.login(passcode)

            val orderedSimIds = response.getOrderedSimIds()

            // An empty id list clears the customer cache instead of storing an empty device list.
            if (orderedSimIds.isEmpty()) {
                repository.clearCustomerCache()
            } else {
                repository.setCustomerDevices(orderedSimIds)
            }

            // The product written is the first one whose uuid equals the customer's msisdn uuid;
            // when nothing matches, no product is written.
            val selectedMsisdnId = response.response?.customer?.details?.msisdn?.uuid
            val customerProduct =
                response.response?.customerProduct?.find { it.uuid == selectedMsisdnId }
            if (customerProduct != null) {
                repository.setCustomerProduct(customerProduct)
            }

            // A response without a customer still yields Success, carrying Customer.createEmpty().
            val customer = response.response?.customer ?: Customer.createEmpty()

            Result.Success(
                CustomerSettings(
                    customer = customer,
                    orderUuidsToSendToDelivery = response.getOrderedSimIds(),
                    checkpoints = response.buildCustomerState()
                )
            )
        } catch (e: Exception) {
            // Any exception, from login or a repository write, becomes a Failure; writes made
            // before it stay in place.
            Result.Failure(e.toAppError())
        }
    }
}
