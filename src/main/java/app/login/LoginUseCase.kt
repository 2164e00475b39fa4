/*
 * Logs in through the account service and writes the response's customer data, flags and session
 * token to preferences. An exception thrown in the block is returned as a Failure.
 */
package app.login

import app.mapping.buildCustomerState
import app.mapping.buildAccountSummary
import android.os.Build
import api.AccountService
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.LoginRequest
import domain.AppError
import domain.Result
import domain.UseCase
import app.device.DeviceInfo

class LoginUseCase(
    private val apiService: AccountService,
    private val repository: PreferencesRepository
) : UseCase<LoginParams, LoginResult>() {


    override suspend fun run(params: LoginParams): Result<AppError, LoginResult> {
        return try {
            val request = with(params) {
                LoginRequest(
                    email = login,
                    password = password,
                    deviceUuid = DeviceInfo.getDeviceId(),
                    deviceModel = Build.MODEL,
                    size = repository.getCurrentDevice()?.deviceUuid.orEmpty(),
                    firebaseToken = repository.getFirebaseToken(),
                    hasPushEnabled = areNotificationsEnabled,
                    batteryCapacity = batteryCapacity
                )
            }

            val response = apiService.login(request)
            val customerRes = response.response
            // True if either the product list or the order list is non-empty. A null response
            // gives false, so auto-login is turned off.
            val hasProductsOrOrderHistory = !customerRes?.customerProduct.isNullOrEmpty()
                    || customerRes?.orderProduct.isNullOrEmpty().not()
            val hasAccount = customerRes?.customer?.ownerCustomerUuid != null
            val msisdnUuid = customerRes?.customer?.details?.msisdn?.uuid
            // Biometry is read even when the response is null, and accountData is then null.
            val accountData = repository.isBiometryEnabled().let { biometry -> customerRes?.let { buildAccountSummary(it, biometry) } }
            // If the msisdn uuid is null, only a product with a null uuid matches.
            val msisdnProduct = customerRes?.customerProduct?.find { it.uuid == msisdnUuid }
            repository.setCarbonStatus(accountData)
            repository.setHasOwnerCustomer(hasAccount)

            msisdnProduct?.let { repository.setCustomerProduct(it) }
            // Null reaches saveCustomer when the response has no customer.
            repository.saveCustomer(customerRes?.customer)
            repository.setAutoLogin(hasProductsOrOrderHistory)
            customerRes?.customerDevice?.let { repository.saveCustomerDevice(it) }
            // A missing session id is stored as an empty string, which also makes
            // isLoginSuccessful false.
            repository.setSessionToken(customerRes?.sessionUuid ?: "")


            val isLoginSuccessful = customerRes?.sessionUuid?.isNotEmpty() == true
            // Checkpoints are built even when login failed.
            val checkpointsData = response.buildCustomerState()
            Result.Success(LoginResult(isLoginSuccessful, checkpointsData))

        } catch (e: Exception) {
            // Preferences written before the exception stay written.
            Result.Failure(e.toAppError())
        }
    }
}
