/*
 * Holds the phone number, one-time code, push flag and battery capacity passed to OTP validation,
 * overriding toString and hashCode.
 */
package app.otp2

import usecase.Params

data class ValidateOtpParams(
    val batteryCapacity: Long,
    val msisdn: String,
    val otp: String,
    val areNotificationsEnabled: Boolean,
) : Params {

    // Lists msisdn first and the battery capacity last, unlike the constructor order
    override fun toString(): String =
        "ValidateOtpParams(msisdn=$msisdn, otp=$otp, areNotificationsEnabled=$areNotificationsEnabled, batteryCapacity=$batteryCapacity)"

    /**
     * Folds all four fields with multiplier 31, starting from msisdn; the flag contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = 31 * result + otp.hashCode()
        result = 31 * result + if (areNotificationsEnabled) 1 else 0
        result = 31 * result + batteryCapacity.hashCode()
        return result
    }
}
