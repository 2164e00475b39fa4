/*
 * Carries the sheet's optional texts and to-do list through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: three strings, then a presence flag, then, if a list is
 * present, its size and each item as RecyclerTodoItem writes it.
 */
package infosheet

import android.os.Parcel
import android.os.Parcelable

data class InfoBottomSheetParams(
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val todoList: List<RecyclerTodoItem>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a 0 marker stands for a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { RecyclerTodoItem.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(description)
        writeString(buttonText)
        // An empty list writes 1 and then 0, so it reads back as an empty list rather than null.
        if (todoList == null) {
            writeInt(0)
        } else {
            // The flag 1 is what makes the constructor read a size next; for example, two items
            // write 1, 2, item, item.
            writeInt(1)
            writeInt(todoList.size)
            todoList.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<InfoBottomSheetParams> {

        override fun createFromParcel(parcel: Parcel): InfoBottomSheetParams {
            return InfoBottomSheetParams(parcel)
        }

        override fun newArray(size: Int): Array<InfoBottomSheetParams?> {
            return arrayOfNulls(size)
        }
    }
}
