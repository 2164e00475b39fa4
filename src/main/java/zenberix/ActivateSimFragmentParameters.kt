/*
 * Carries the uuid, tariff name and three flags between the SIM activation screens. It implements
 * Parcelable by hand so it can be stored in and read back from a Parcel.
 */
package zenberix

import android.os.Parcel
import android.os.Parcelable

data class ActivateSimFragmentParameters(
    val uuid: String,
    val tariffName: String,
    val isSecondary: Boolean,
    val isPorted: Boolean,
    val isBrineLor: Boolean,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActivateSimFragmentParameters> = object :
            Parcelable.Creator<ActivateSimFragmentParameters> {

            // Reads fields in exactly the order writeToParcel writes them: two strings, then three
            // ints. Changing either side alone shifts every later field. The !! throws if a string
            // was written as null.
            override fun createFromParcel(parcel: Parcel): ActivateSimFragmentParameters {
                return ActivateSimFragmentParameters(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ActivateSimFragmentParameters?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(uuid)
        out.writeString(tariffName)
        // Each Boolean is written as 1 for true and 0 for false, and createFromParcel maps any
        // nonzero int back to true.
        out.writeInt(if (isSecondary) 1 else 0)
        out.writeInt(if (isPorted) 1 else 0)
        out.writeInt(if (isBrineLor) 1 else 0)
    }
}
