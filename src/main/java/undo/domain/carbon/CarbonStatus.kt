package undo.domain.carbon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The customer's CO2 figures for the main SIM, as built from the session by buildAccountSummary
 * and kept in preferences between sessions; screens pass it along as an argument.
 */
@Parcelize
data class CarbonStatus(
    val msisdn: String?,
    val emission: Double,
    val compensationLimit: Double,
    val compensationMonth: Double,
    val compensationTotal: Double,
    val inCompensationLimit: Boolean,
    val hasSimCard: Boolean,
    val hasNoInstall: Boolean,
    val isPrimary: Boolean
) : Parcelable {
    /** The main SIM's uuid (kept in [msisdn]), empty without one: the SIM the compensations are made for. */
    val code get() = msisdn.orEmpty()

    /** Built from a customer with a main SIM; the default status made without a customer has no msisdn. */
    val isValid: Boolean get() = msisdn != null

    /** The app is not yet registered as installed on this phone (has_install 0). */
    val isNewDevice: Boolean get() = hasNoInstall
}
