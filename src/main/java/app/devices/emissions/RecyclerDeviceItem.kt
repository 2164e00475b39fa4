/*
 * Row model for the device emission list that is written to a Parcel by hand. writeToParcel and
 * CREATOR must keep the same field order and types; enums are written by name and the boolean as
 * an int.
 */
package app.devices.emissions

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.Identifiable
import com.ralrolix.undo.core.models.requests.EmissionGroup
import ids.IdGenerator

/**
 * Equality includes id, and id defaults to a new IdGenerator value, so two items built from the
 * same data are not equal; a parcel round-trip keeps the id.
 */
data class RecyclerDeviceItem(
    val model: String,
    val usageSum: Double,
    val usageAvg: Double,
    val emissionGroup: EmissionGroup,
    val state: DeviceState,
    val isDevice: Boolean,
    val uuid: String,
    override val id: Long = IdGenerator.nextId()
) : Identifiable, Parcelable {

    enum class DeviceState {
        DEFAULT, REMOVABLE, UNREMOVABLE, FIRST, BATTERY_USAGE
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecyclerDeviceItem> = object : Parcelable.Creator<RecyclerDeviceItem> {
            // Reads fields in writeToParcel's order. A null string throws at !!, and a name that
            // matches no enum constant makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = RecyclerDeviceItem(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                EmissionGroup.valueOf(parcel.readString()!!),
                DeviceState.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<RecyclerDeviceItem>(size)
        }

        /**
         * EMPTY takes its id once, when the companion is initialised, so every use of it shares
         * that id.
         */
        val EMPTY = RecyclerDeviceItem("", 0.0, 0.0, EmissionGroup.DAY, DeviceState.REMOVABLE, false, "")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(model)
        out.writeDouble(usageSum)
        out.writeDouble(usageAvg)
        out.writeString(emissionGroup.name)
        out.writeString(state.name)
        out.writeInt(if (isDevice) 1 else 0)
        out.writeString(uuid)
        out.writeLong(id)
    }

    enum class ViewType(val typeId: Int) {
        CONTENT(typeId = 0), LAST(typeId = 2)
    }
}
