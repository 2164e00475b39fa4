/*
 * Holds one to-do line's text and the id required by Identifiable. It writes them to a Parcel as a
 * string and then a long, the order the Parcel constructor reads them back.
 */
package infosheet

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.Identifiable

data class RecyclerTodoItem(
    val text: String,
    override val id: Long
) : Parcelable, Identifiable {

    /**
     * The !! throws if the parcel holds a null where the text should be.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
        writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<RecyclerTodoItem> {

        override fun createFromParcel(parcel: Parcel): RecyclerTodoItem {
            return RecyclerTodoItem(parcel)
        }

        override fun newArray(size: Int): Array<RecyclerTodoItem?> {
            return arrayOfNulls(size)
        }
    }
}
