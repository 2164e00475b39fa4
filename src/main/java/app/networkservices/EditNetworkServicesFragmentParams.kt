/*
 * Carries a SIM uuid, three service flags and an optional map of pending service changes through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order: the string, three 0/1
 * ints, then a presence flag followed by a count and key/value pairs. Adding or reordering a field
 * on one side only would shift every later read.
 */
package app.networkservices

import android.os.Parcel
import android.os.Parcelable

data class EditNetworkServicesFragmentParams(
    val simUuid: String,
    val dataRoaming: Boolean,
    val dataRoamingEu: Boolean,
    val premiumNumbers: Boolean,
    val pending: Map<String, Boolean>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(simUuid)
        // Booleans are written as 1 for true and 0 for false, and reading treats any non-zero int
        // as true.
        out.writeInt(if (dataRoaming) 1 else 0)
        out.writeInt(if (dataRoamingEu) 1 else 0)
        out.writeInt(if (premiumNumbers) 1 else 0)
        // A leading 0 marks a null map and 1 a present one, so an empty map (1, then size 0) stays
        // distinct from null. For example, {data_roaming=true} is written as 1, 1, "data_roaming",
        // 1.
        if (pending == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(pending.size)
            for ((key, value) in pending) {
                out.writeString(key)
                out.writeInt(if (value) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EditNetworkServicesFragmentParams> {

        override fun createFromParcel(parcel: Parcel) = EditNetworkServicesFragmentParams(
            simUuid = parcel.readString()!!,
            dataRoaming = parcel.readInt() != 0,
            dataRoamingEu = parcel.readInt() != 0,
            premiumNumbers = parcel.readInt() != 0,
            pending =
                if (parcel.readInt() == 0) null else {
                    val length = parcel.readInt()
                    // A LinkedHashMap keeps the pairs in the order they were written.
                    val map = LinkedHashMap<String?, Boolean>(length)
                    repeat(length) {
                        map.put(
                            parcel.readString(),
                            parcel.readInt() != 0,
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, Boolean>
                },
        )

        override fun newArray(size: Int): Array<EditNetworkServicesFragmentParams?> =
            arrayOfNulls(size)
    }
}
