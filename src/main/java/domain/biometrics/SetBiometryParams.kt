/*
 * Carries the single on/off flag that SetBiometryUseCase writes to preferences.
 */
package domain.biometrics

import usecase.Params

data class SetBiometryParams(val isEnabled: Boolean) : Params
