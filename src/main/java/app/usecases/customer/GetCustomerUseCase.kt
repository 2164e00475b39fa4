/*
 * Returns the cached customer when it has a uuid; otherwise it logs in with the session token.
 * After login it saves the customer, the auto-login flag and the product matching the customer's
 * msisdn, then returns state built from the response. Unlike the API-only use case, it never
 * writes SIM ids to the repository.
 */
package app.usecases.customer

import app.mapping.buildCustomerState
import app.mapping.getOrderedSimIds
import app.mapping.createCustomerState
import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.responses.common.Customer
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetCustomerUseCase(
    private val apiService: CustomerApi,
    private val repository: PreferencesRepository
) : UseCase<Params, CustomerSettings>() {

    override suspend fun run(params: Params): Result<AppError, CustomerSettings> {
        return try {

            val customer = repository.getCustomer()

            // A stored customer uuid counts as an existing session, so the cached customer is
            // returned without calling login.
            if (customer.uuid.isNullOrEmpty().not()) {
                // The cached path builds checkpoints as the local use case does and sets no
                // orderUuidsToSendToDelivery.
                val passcodeSet = repository.isAutoLogin()
                return Result.Success(
                    CustomerSettings(
                        customer,
                        checkpoints = createCustomerState(
                            customer,
                            passcodeSet,
                            false, false, false, null
                        )
                    )
                )
            } else {
                val passcode = repository.getSessionToken() ?: ""
                val response = apiService.login(passcode)
                // This is true only when both product lists are null or empty. For example, no
                // customer products but one order product gives false, so auto-login is enabled.
                val hasNoProduct = response.response?.customerProduct.isNullOrEmpty() &&
                        response.response?.orderProduct.isNullOrEmpty()
                // Save customer to preferences
                repository.saveCustomer(response.response?.customer)
                repository.setAutoLogin(!hasNoProduct)

                // The product written is the first one whose uuid equals the customer's msisdn
                // uuid; when nothing matches, nothing is written.
                val selectedMsisdnId = response.response?.customer?.details?.msisdn?.uuid
                val customerProduct =
                    response.response?.customerProduct?.find { it.uuid == selectedMsisdnId }
                if (customerProduct != null) {
                    repository.setCustomerProduct(customerProduct)
                }


                // saveCustomer above received the customer as is, possibly null, while the result
                // substitutes Customer.createEmpty().
                Result.Success(
                    CustomerSettings(
                        customer = response.response?.customer ?: Customer.createEmpty(),
                        orderUuidsToSendToDelivery = response.getOrderedSimIds(),
                        checkpoints = response.buildCustomerState()
                    )
                )
            }
        } catch (e: Exception) {
            // An exception after saveCustomer still returns Failure, but the writes already made
            // are not undone here.
            Result.Failure(e.toAppError())
        }
    }


}
