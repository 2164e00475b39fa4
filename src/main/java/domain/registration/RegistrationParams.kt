/*
 * Input for RegistrationUseCase; noSendEmail is true whenever a caller omits it.
 */
package domain.registration

import usecase.Params

data class RegistrationParams(
    val login: String,
    val password: String,
    val noSendEmail: Boolean = true,
    val areNotificationsEnabled: Boolean,
    val batteryCapacity: Long
) : Params
