/*
 * Holds one selectable chip (id, selection flag, text) with value equality and Parcelable support,
 * so two instances with the same fields compare equal and the chip can travel through a Parcel.
 * writeToParcel and ChipItemCreator must keep the same field order: text, then the selection as an
 * int, then id.
 */
package app.undo.usagehistory

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.Identifiable

class ChipItem(override val id: Long, val selected: Boolean, val text: String) :
        Identifiable, Parcelable {

    /**
     * Two chips are equal only when text, selected and id all match, so the same chip with its
     * selection toggled is a different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChipItem) return false
        if (text != other.text) return false
        if (selected != other.selected) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals checks, so equal chips always get the same
        // hash.
        var result = text.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecyclerChipItem(text=$text, isSelected=$selected, id=$id)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The Boolean is stored as 1 or 0, and the creator treats any nonzero int as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeLong(id)
    }

    class ChipItemCreator : Parcelable.Creator<ChipItem> {
        override fun createFromParcel(parcel: Parcel): ChipItem {
            // read in the order written by writeToParcel
            val text = parcel.readString()!!
            val selected = if (parcel.readInt() != 0) true else false
            val id = parcel.readLong()
            return ChipItem(
                id,
                selected,
                text
            )
        }

        override fun newArray(size: Int): Array<ChipItem?> {
            return Array(size) {
                null
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChipItem> = ChipItemCreator()
    }
}
