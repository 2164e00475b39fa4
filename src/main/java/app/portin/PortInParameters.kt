/*
 * Parcelable screen arguments for two flows, an onboarding order given by id or an additional SIM
 * with optional port-in data.
 */
package app.portin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PortInParameters : Parcelable {
    @Parcelize
    data class Onboarding(val orderId: Long) : PortInParameters()

    @Parcelize
    data class AdditionalSim(val portInData: PortInData?) : PortInParameters()
}
