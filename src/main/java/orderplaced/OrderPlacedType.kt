/*
 * Parcelable order kinds that choose the confirmation title and description.
 */
package orderplaced

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * MainSim flags describe one SIM; AdditionalSim flags say which SIM kinds the order holds.
 */
sealed class OrderPlacedType : Parcelable {
    @Parcelize
    data class MainSim(
        val isPhysicalSim: Boolean,
        val isPortedNumber: Boolean
    ) : OrderPlacedType()

    @Parcelize
    data class AdditionalSim(
        val isPSimInOrder: Boolean,
        val isESimInOrder: Boolean
    ) : OrderPlacedType()
}
