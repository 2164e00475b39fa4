/*
 * Logs a user in with an ItsMe code, sending the device model, stored device uuid, stored token
 * and device id along with the params. When the returned status is true, it stores an account
 * summary, owner flag, customer, device and session uuid through the preferences repository and
 * switches auto login off. It then returns ItsMeData built from customer existence, a
 * missing-email flag and checkpoints. A false status becomes an ApiError with the response code
 * and an empty message, and any thrown Exception is mapped with toAppError.
 */
package app.itsme2

import app.mapping.buildCustomerState
import app.mapping.buildAccountSummary
import android.os.Build
import api.AccountService
import api.PreferencesRepository
import app.device.DeviceInfo
import domain.AppError
import app.core.ErrorKind
import domain.Result
import domain.UseCase
import app.itsme.ItsMeData

/**
 * Authenticate a user via an ItsMe code.
 */
class ItsMeLoginUseCase(
    private val authRepository: AccountService,
    private val itsMeRepository: PreferencesRepository
) : UseCase<ItsMeDataParams, ItsMeData>() {
    override suspend fun run(params: ItsMeDataParams): Result<AppError, ItsMeData> {
        try {
            val itsMeResult = authRepository.loginWithItsMe(
                itsMeCode = params.itsMeCode,
                deviceName = Build.MODEL,
                deviceUuid = itsMeRepository.getCurrentDevice()?.deviceUuid,
                sessionToken = itsMeRepository.getFirebaseToken(),
                deviceId = DeviceInfo.getDeviceId(),
                areNotificationsEnabled = params.areNotificationsEnabled,
                batteryCapacity = params.batteryCapacity,
            )
            return if (itsMeResult.status) {
                val itsMe = itsMeResult.response
                // False when the response, its customer or ownerCustomerUuid is null.
                val ownerCustomerExists = itsMe?.customer?.ownerCustomerUuid != null

                val isBiometryEnabled = itsMeRepository.isBiometryEnabled()
                // Stays null when the response is null, and that null is still handed to
                // setCarbonStatus.
                val carbonStatus = itsMe?.let {
                    buildAccountSummary(it, isBiometryEnabled)
                }

                itsMeRepository.setCarbonStatus(carbonStatus)

                itsMeRepository.setHasOwnerCustomer(ownerCustomerExists)
                itsMeRepository.saveCustomer(itsMe?.customer)
                // Make sure auto login is false
                itsMeRepository.setAutoLogin(false)
                itsMe?.customerDevice?.let {
                    itsMeRepository.saveCustomerDevice(it)
                }
                itsMe?.sessionUuid?.let {
                    itsMeRepository.setSessionToken(it)
                } ?: run {
                    itsMeRepository.setSessionToken("")
                }

                val customerExists = itsMe?.customerExists == true
                // True when any link in the chain is null, so a null response also asks for an
                // email.
                val needToFillOutEmail = itsMe?.customer?.details?.email?.value.isNullOrEmpty()
                val checkpoints = itsMeResult.buildCustomerState()

                Result.Success(ItsMeData(customerExists, needToFillOutEmail, checkpoints))
            } else {
                Result.Failure(
                    AppError.ApiError(
                        ErrorKind.Response(
                            status = itsMeResult.status,
                            code = itsMeResult.code,
                            message = ""
                        )
                    )
                )
            }
        } catch (exception: Exception) {
            return Result.Failure(exception.toAppError())
        }
    }
}
