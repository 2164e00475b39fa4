/*
 * Describes one usage category tab with its texts and an id that defaults to the category's
 * ordinal, so each category gets a distinct id unless one is passed in. As a Parcelable it writes
 * the five strings, then the category by name, then the id. UsageHistoryTypeItemCreator reads them
 * back in that same order.
 */
package app.undo.usagehistory

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.Identifiable
import be.undo.app.R

data class UsageHistoryTypeItem(
    val name: String,
    val title: String,
    val description: String,
    val secondTitle: String = "",
    val secondDescription: String = "",
    val type: UsageHistoryCategory,
    override val id: Long = type.ordinal.toLong()
) : Identifiable, Parcelable {

    /**
     * resId is the category's color resource: the four usage kinds share green, COMPENSATION is
     * blue and CONTRIBUTIONS is yellow.
     */
    enum class UsageHistoryCategory(val resId: Int) {
        ALL_USAGE(R.color.green),
        DATA(R.color.green),
        CALLS(R.color.green),
        SMS(R.color.green),
        COMPENSATION(R.color.blue),
        CONTRIBUTIONS(R.color.yellow)
    }

    override fun toString(): String {
        return "RecyclerUsageHistoryTypeItem(name=$name, title=$title, description=$description, " +
                "secondTitle=$secondTitle, secondDescription=$secondDescription, type=$type, id=$id)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(title)
        out.writeString(description)
        out.writeString(secondTitle)
        out.writeString(secondDescription)
        out.writeString(type.name)
        out.writeLong(id)
    }

    class UsageHistoryTypeItemCreator : Parcelable.Creator<UsageHistoryTypeItem> {
        override fun createFromParcel(parcel: Parcel): UsageHistoryTypeItem {
            // All five strings are read with !!, which matches fields that are non-null when
            // written; the second title and description default to an empty string.
            return UsageHistoryTypeItem(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                UsageHistoryCategory.valueOf(parcel.readString()!!), parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UsageHistoryTypeItem?> {
            return Array(size) { null }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UsageHistoryTypeItem> = UsageHistoryTypeItemCreator()

    }

}
