/*
 * Carries an eSIM UUID and a QR string as a Parcelable value. writeToParcel writes both strings in
 * order, and CREATOR's ParamsCreator reads them back in that same order; equality and hashCode use
 * both fields.
 */
package app.qr.share

import android.os.Parcel
import android.os.Parcelable

class ESimParams(val eSimUuid: String, val qr: String) : Parcelable {
    class ParamsCreator : Parcelable.Creator<ESimParams> {
        override fun createFromParcel(parcel: Parcel): ESimParams {
            // Reads must follow writeToParcel's order: UUID first, then QR. A null string read
            // from the parcel fails at the !! assertion.
            return ESimParams(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ESimParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ESimIsReadyParams(eSimUuid=$eSimUuid, qr=$qr)"
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is ESimParams &&
                        eSimUuid == other.eSimUuid &&
                        qr == other.qr)

    override fun hashCode(): Int = (31 * eSimUuid.hashCode()) + qr.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eSimUuid)
        out.writeString(qr)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ESimParams> = ParamsCreator()
    }
}
