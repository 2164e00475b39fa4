/*
 * Completes a phone login by sending the OTP with device and push details to the account service
 * on the IO dispatcher. It then stores the returned customer, device, account summary and session
 * token in preferences. The result is true only when a non-empty session id comes back, and an
 * exception inside the try becomes a Failure through toAppError.
 */
package app.otp2

import app.mapping.buildAccountSummary
import android.os.Build
import api.AccountService
import api.PreferencesRepository
import app.device.DeviceInfo
import usecase.Params
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.requests.LoginByPhoneFinishRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import domain.AppError

class ValidateOtpUseCase(
    private val authApi: AccountService,
    private val repository: PreferencesRepository,
): UseCase<Params, Boolean>() {

    override suspend fun run(params: Params): Result<AppError, Boolean> {
        // This cast runs before the try, so a Params of another type throws ClassCastException
        // instead of returning a Failure.
        val validateParams = params as ValidateOtpParams
        return withContext(Dispatchers.IO) {
            try {

                val msisdn          = validateParams.msisdn
                val otp             = validateParams.otp
                val deviceId        = DeviceInfo.getDeviceId()
                val deviceModel     = Build.MODEL
                val deviceUuid      = repository.getCurrentDevice()?.deviceUuid
                val accessToken     = repository.getFirebaseToken()

                val loginApiResponse = authApi.loginByPhoneFinish(
                    LoginByPhoneFinishRequest(
                        msisdn              = msisdn,
                        otp                 = otp,
                        deviceUuid          = deviceId,
                        deviceModel         = deviceModel,
                        size                = deviceUuid.orEmpty(),
                        firebaseToken       = accessToken,
                        hasPushEnabled      = validateParams.areNotificationsEnabled,
                        batteryCapacity     = validateParams.batteryCapacity,
                    )
                )

                val loginResponse       = loginApiResponse.response
                // False when the response, its customer or the owner customer id is null.
                val biometryActive      = loginResponse?.customer?.ownerCustomerUuid != null

                val isBiometryEnabled   = repository.isBiometryEnabled()

                val account             = loginResponse?.let {
                    buildAccountSummary(it, isBiometryEnabled)
                }
                // Runs even when the response is null, in which case a null summary is stored.
                repository.setCarbonStatus(account)
                repository.setHasOwnerCustomer(biometryActive)

                repository.saveCustomer(loginResponse?.customer)
                loginResponse?.customerDevice?.let { customerDevice ->
                    repository.saveCustomerDevice(customerDevice)
                }
                // A null session id is stored as an empty token and also makes success false
                // below, so Success(false) is returned.
                repository.setSessionToken(loginResponse?.sessionUuid.orEmpty())
                val success = (loginResponse?.sessionUuid ?: "").isNotEmpty()

                Result.Success(success)

            } catch (exception: Exception) {
                Result.Failure(exception.toAppError())
            }
        }
    }
}
