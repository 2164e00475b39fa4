/*
 * Carries the sheet's inputs through an arguments bundle as a hand-written Parcelable.
 * writeToParcel flattens the fields and the devices map, and ParamsCreator rebuilds them in the
 * same order. CREATOR exposes that creator to Android's Parcelable machinery.
 */
package lorredex

import android.os.Parcel
import android.os.Parcelable
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import java.util.ArrayList
import java.util.LinkedHashMap

data class LorreDexBottomSheetParams(
    val simUuid: String,
    val isParentESim: Boolean,
    val isAdditionalSim: Boolean,
        val msisdn: String,
        val devices: Map<String, List<ESimDevicesResponse.Device>>
) : Parcelable {
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.simUuid)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        out.writeInt(if (this.isParentESim) 1 else 0)
        out.writeInt(if (this.isAdditionalSim) 1 else 0)
        out.writeString(this.msisdn)
        val map = this.devices
        // The map is written as its entry count, then for each entry the key, the list size and
        // each device. For example, {"a": [d1, d2]} writes 1, "a", 2, d1, d2.
        out.writeInt(map.size)
        for ((key, list) in map.entries) {
            out.writeString(key)
            out.writeInt(list.size)
            for (device in list) {
                out.writeParcelable(device, flags)
            }
        }
    }

    class ParamsCreator : Parcelable.Creator<LorreDexBottomSheetParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LorreDexBottomSheetParams {
            // Reads must mirror writeToParcel's order exactly; a null string fails the !! check.
            val simUuid = parcel.readString()!!
            val isParentESim = parcel.readInt() != 0
            val isAdditionalSim = parcel.readInt() != 0
            val msisdn = parcel.readString()!!
            val mapSize = parcel.readInt()
            // LinkedHashMap keeps the keys in the order they were written.
            val devices = LinkedHashMap<String, List<ESimDevicesResponse.Device>>(mapSize)
            for (i in 0 until mapSize) {
                val key = parcel.readString()!!
                val listSize = parcel.readInt()
                val list = ArrayList<ESimDevicesResponse.Device?>(listSize)
                for (j in 0 until listSize) {
                    // Uses this class's loader to resolve the device class.
                    list.add(parcel.readParcelable<ESimDevicesResponse.Device>(
                        LorreDexBottomSheetParams::class.java.getClassLoader()))
                }
                devices.put(key, list as List<ESimDevicesResponse.Device>)
            }
            return LorreDexBottomSheetParams(simUuid, isParentESim, isAdditionalSim, msisdn, devices)
        }

        override fun newArray(size: Int): Array<LorreDexBottomSheetParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<LorreDexBottomSheetParams> = ParamsCreator()
    }
}
