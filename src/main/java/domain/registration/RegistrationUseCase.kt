/*
 * Registers an account by building a request from the caller's credentials and from device details
 * taken from DeviceInfo, Build and the preferences repository. It sends that request through
 * AccountService. It then stores the returned customer, session token and customer device, and
 * turns auto-login off. The steps run inside tryOrThrow, and the result is the response status.
 */
package domain.registration

import android.os.Build
import api.AccountService
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import app.device.DeviceInfo
import domain.Result
import domain.UseCase
import domain.AppError

class RegistrationUseCase(
    private val api: AccountService,
    private val repository: PreferencesRepository
) : UseCase<RegistrationParams, Boolean>() {
    override suspend fun run(params: RegistrationParams): Result<AppError, Boolean> = tryOrThrow {
        // region Step 1: Make a request for registration.
        val deviceId = DeviceInfo.getDeviceId()
        val deviceModel = Build.MODEL
        // This is null when no current device is stored, and the request then carries it as null.
        val deviceUuid = repository.getCurrentDevice()?.deviceUuid
        // The stored Firebase token is sent as previousAccountUuid.
        val previousAccountUuid = repository.getFirebaseToken()
        val request = RegistrationRequest(
            params.login,
            params.password,
            deviceId,
            deviceModel,
            deviceUuid,
            previousAccountUuid,
            params.noSendEmail,
            hasPushEnabled = params.areNotificationsEnabled,
            batteryCapacity = params.batteryCapacity
        )
        // endregion
        // region Step 2: Make and store registrationResponse for registration.
        val response = api.register(request)
        val data = response.response
        val ownerCustomerUuid = data?.customer?.ownerCustomerUuid
        // This is true only when the response has a customer with an ownerCustomerUuid, so a
        // missing response body stores false.
        val hasOwnerCustomer = ownerCustomerUuid != null
        repository.setHasOwnerCustomer(hasOwnerCustomer)
        repository.saveCustomer(data?.customer)
        // TODO: Why it may be null here?
        val sessionToken = data?.sessionUuid.orEmpty()
        repository.setSessionToken(sessionToken)
        // When the response has no customer device, the previously stored device is left as it is.
        data?.customerDevice?.let { repository.saveCustomerDevice(it) }
        repository.setAutoLogin(false)
        // endregion
        response.status
    }
}
