/*
 * Carries the SIM type screen's inputs, including the devices grouped by a string key, across a
 * Parcel so they can travel in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel
 * encode and decode the fields in one fixed sequence, so the two must stay in step.
 */
package app.brinelor.type

import android.os.Parcel
import android.os.Parcelable

import com.ralrolix.undo.core.models.responses.ESimDevicesResponse

data class BrineLorTypeParams(
    val simUuid: String,
    val reason: String,
    val isParentESim: Boolean,
    val isMainSim: Boolean,
    val msisdn: String,
    val needToSelectESim: Boolean,
    val devices: Map<String, List<ESimDevicesResponse.Device>>,
) : Parcelable {

    /**
     * Field order here must match the read order in createFromParcel exactly. Adding, removing or
     * reordering a field on one side only shifts every later read and corrupts the decoded values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(simUuid)
        parcel.writeString(reason)
        // Booleans travel as ints, written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isParentESim) 1 else 0)
        parcel.writeInt(if (isMainSim) 1 else 0)
        parcel.writeString(msisdn)
        parcel.writeInt(if (needToSelectESim) 1 else 0)

        // The map is flattened as the entry count, then for each entry its key, its list length
        // and each device. For example, {"A": [d1, d2]} is written as 1, "A", 2, d1, d2.
        parcel.writeInt(devices.size)
        devices.forEach { (manufacturer, dvices) ->
            parcel.writeString(manufacturer)
            parcel.writeInt(dvices.size)
            dvices.forEach { device ->
                parcel.writeParcelable(device, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BrineLorTypeParams> = object : Parcelable.Creator<BrineLorTypeParams> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BrineLorTypeParams {
                // A null string in the parcel throws NullPointerException here because of the !!
                // assertion.
                val simUuid = parcel.readString()!!
                val reason = parcel.readString()!!
                val isParentESim = parcel.readInt() != 0
                val isMainSim = parcel.readInt() != 0
                val msisdn = parcel.readString()!!
                val needToSelectESim = parcel.readInt() != 0

                val devicesMapSize = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written and is presized
                // to the entry count.
                val devices = LinkedHashMap<String?, List<ESimDevicesResponse.Device?>>(devicesMapSize)
                repeat(devicesMapSize) {
                    val key = parcel.readString()
                    val devicesCount = parcel.readInt()
                    val list = ArrayList<ESimDevicesResponse.Device?>(devicesCount)
                    repeat(devicesCount) {
                        // This class's class loader is passed so the parcel can locate the Device
                        // class while unmarshalling.
                        val device = parcel.readParcelable<ESimDevicesResponse.Device>(BrineLorTypeParams::class.java.classLoader)
                        list.add(device)
                    }
                    devices[key] = list
                }

                // The cast is unchecked because of generic erasure, so nullable keys or devices
                // are not verified at runtime.
                return BrineLorTypeParams(
                    simUuid,
                    reason,
                    isParentESim,
                    isMainSim,
                    msisdn,
                    needToSelectESim,
                    devices as Map<String, List<ESimDevicesResponse.Device>>,
                )
            }

            override fun newArray(size: Int): Array<BrineLorTypeParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
