/*
 * Holds the msisdn, SIM uuid, reason and eSIM flag passed to the confirmation sheet, with a
 * hand-written Parcelable implementation so it can travel in fragment arguments.
 */
package brinelor.confirm

import android.os.Parcel
import android.os.Parcelable

data class BrineLorConfirmationParams(
    val msisdn: String,
    val simUuid: String,
    val reason: String,
    val isESim: Boolean
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BrineLorConfirmationParams> = ParamsCreator
    }

    object ParamsCreator : Parcelable.Creator<BrineLorConfirmationParams> {
        /**
         * Reads the fields in the exact order writeToParcel writes them, with reason last even
         * though it is third in the constructor; the !! throws if a string was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = BrineLorConfirmationParams(
            msisdn = parcel.readString()!!,
            simUuid = parcel.readString()!!,
            isESim = parcel.readInt() != 0,
            reason = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<BrineLorConfirmationParams>(size)
    }

    override fun toString() =
        "BrineLorConfirmationParams(msisdn=$msisdn, simUuid=$simUuid, isESim=$isESim, reason=$reason)"

    override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = 31 * result + simUuid.hashCode()
        result = 31 * result + (if (isESim) 1 else 0)
        return 31 * result + reason.hashCode()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msisdn)
        out.writeString(simUuid)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (isESim) 1 else 0)
        out.writeString(reason)
    }
}
