/*
 * Bundles an offer with optional current order info and three flags so they can pass through an
 * Android Parcel. writeToParcel and the creator's createFromParcel must walk the fields in the
 * same order: the offer's own record, then the registration, additional-SIM and editing flags as
 * 0/1 ints, then a presence int followed by the order info only when it is non-null.
 */
package order.model

import android.os.Parcel
import android.os.Parcelable
import app.offers2.RecyclerOffer

data class OfferDetailsParams(
    val offer: RecyclerOffer,
    val currentOrderInfo: OrderInfo?,
    val isRegisteredViaItsMe: Boolean,
    val isAdditionalSim: Boolean,
    val isEditing: Boolean
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsParams> = OfferDetailsParamsCreator()
    }

    class OfferDetailsParamsCreator : Parcelable.Creator<OfferDetailsParams> {

        override fun createFromParcel(source: Parcel): OfferDetailsParams {
            val offer = RecyclerOffer.CREATOR.createFromParcel(source)

            val isRegisteredViaItsMe = source.readInt() != 0
            val isAdditionalSim = source.readInt() != 0

            val isEditing = source.readInt() != 0

            // A 0 marker means no order info follows; any other value means an OrderInfo record is
            // read next.
            val orderInfo = if (source.readInt() == 0) null else OrderInfo.CREATOR.createFromParcel(source)

            return OfferDetailsParams(
                offer, orderInfo, isRegisteredViaItsMe, isAdditionalSim, isEditing
            )
        }

        override fun newArray(size: Int): Array<OfferDetailsParams?> = arrayOfNulls(size)
    }

    // The current order info comes last here, unlike in the constructor.
    override fun toString(): String =
        "OfferDetailsParams(offer=$offer, isRegisteredViaItsMe=$isRegisteredViaItsMe, " +
            "isAdditionalSim=$isAdditionalSim, isEditing=$isEditing, currentOrderInfo=$currentOrderInfo)"

    /**
     * Hashes the same five properties that the generated equals compares, so equal instances hash
     * alike; e.g. offer hash 1, flags true/false/true and no order info give 32, 992, 30753, then
     * 953343.
     */
    override fun hashCode(): Int {
        var result = offer.hashCode()
        result = 31 * result + (if (isRegisteredViaItsMe) 1 else 0)
        result = 31 * result + (if (isAdditionalSim) 1 else 0)
        result = 31 * result + (if (isEditing) 1 else 0)
        result = 31 * result + (currentOrderInfo?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        offer.writeToParcel(this, flags)
        writeInt(if (isRegisteredViaItsMe) 1 else 0)
        writeInt(if (isAdditionalSim) 1 else 0)
        writeInt(if (isEditing) 1 else 0)

        if (currentOrderInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentOrderInfo.writeToParcel(this, flags)
        }
    }
}
