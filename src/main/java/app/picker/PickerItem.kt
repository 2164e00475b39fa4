/*
 * Describes one picker entry and writes it to a Parcel as id, text, uuid and the type's enum name,
 * which ItemCreator reads back in the same order. EDITABLE items carry a hint string resource,
 * while SIMPLE ones have none.
 */
package app.picker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.ui.base.Identifiable
import be.undo.app.R

data class PickerItem(override val id: Long, val text: String, val uuid: String? = null, val type: ItemType = ItemType.SIMPLE) : Identifiable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeLong(id)
            writeString(text)
            writeString(uuid)
            writeString(type.name)
        }
    }

    enum class ItemType(val typeId: Int, @StringRes val hint: Int? = null) {
        SIMPLE(0),
        EDITABLE(1, R.string.port_in_other_text)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PickerItem> = ItemCreator()
    }

    class ItemCreator : Parcelable.Creator<PickerItem> {
        override fun createFromParcel(parcel: Parcel): PickerItem {
            // valueOf throws IllegalArgumentException if the stored name matches no ItemType
            // constant, and a null text or type name fails the non-null assertion.
            return PickerItem(parcel.readLong(), parcel.readString()!!, parcel.readString(), ItemType.valueOf(parcel.readString()!!))
        }

        override fun newArray(i: Int): Array<PickerItem?> = arrayOfNulls(i)
    }
}
