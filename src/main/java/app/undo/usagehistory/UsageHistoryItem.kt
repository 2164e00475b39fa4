/*
 * Describes one row of the usage history list. The row kind in type decides which optional fields
 * matter, and the category and history type say what usage the row shows. writeToParcel and
 * UsageHistoryItemCreator must write and read fields in exactly the same order. Each nullable
 * non-string field is preceded by an int flag, 1 when present and 0 when absent. The companion
 * builds a placeholder row and holds the CREATOR that Android looks up when unparcelling.
 */
package app.undo.usagehistory

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.Identifiable
import com.ralrolix.undo.core.models.responses.UsageHistoryResponse
import java.time.LocalDate

data class UsageHistoryItem(
    val date: LocalDate? = null,
    val type: ItemType,
    val historyType: UsageHistoryTypeItem.UsageHistoryCategory,
    val historyUsageType: UsageHistoryResponse.HistoryType? = null,
    val hasIncoming: Boolean? = null,
    val hasRoaming: Boolean? = null,
    val title: String? = null,
    val createDate: String,
    val duration: String? = null,
    val charged: Double? = null,
    val dataAmount: Long? = null,
    val compensation: Double? = null,
    val money: Double? = null,
    val tree: Int? = null,
    override val id: Long
) : Identifiable, Parcelable {


    companion object UsageHistoryItemFactory {

        /**
         * Placeholder row of title type and the all-usage category, with today's date, an empty
         * createDate and id 0; every optional field stays null.
         */
        fun empty(): UsageHistoryItem {
            return UsageHistoryItem(
                date = LocalDate.now(), type = ItemType.TITLE_DETALIZATION,
                historyType = UsageHistoryTypeItem.UsageHistoryCategory.ALL_USAGE,
                createDate = "", id = 0
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UsageHistoryItem> = UsageHistoryItemCreator()

    }

    /**
     * typeId gives each row kind a fixed int that does not depend on ordinal. The parcel stores
     * the name instead, so renaming a constant makes valueOf throw on data written under the old
     * name.
     */
    enum class ItemType(val typeId: Int) {
        TITLE_DETALIZATION(0),
        SUBTITLE_DATE(1),
        ITEM(2),
        EMPTY_DATA(3),
        EMPTY_PERIOD_DATE(4);
    }

    override fun toString(): String {
        return "RecyclerUsageHistory(date=$date, type=$type, historyType=$historyType, " +
                "historyUsageType=$historyUsageType, hasIncoming=$hasIncoming, hasRoaming=$hasRoaming, " +
                "title=$title, createDate=$createDate, duration=$duration, charged=$charged, " +
                "dataAmount=$dataAmount, compensation=$compensation, money=$money, tree=$tree, id=$id)"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // LocalDate is Serializable, so a null or present date goes out as one serialized value
        // and needs no flag.
        out.writeSerializable(date)
        // Enums are written by name and read back with valueOf, which throws
        // IllegalArgumentException on an unknown name.
        out.writeString(type.name)
        out.writeString(historyType.name)
        // Flag then value: a null historyUsageType writes only 0, while a set one writes 1
        // followed by its name.
        when (historyUsageType != null) {
            true -> {
                out.writeInt(1)
                out.writeString(historyUsageType?.name)
            }
            false -> {
                out.writeInt(0)
            }
        }
        when (hasIncoming != null) {
            true -> {
                out.writeInt(1)
                // A nullable Boolean takes two ints, a presence flag and then 1 or 0; for example,
                // hasIncoming = false writes 1, 0.
                out.writeInt(if (hasIncoming == true) 1 else 0)
            }
            false -> {
                out.writeInt(0)
            }
        }
        when (hasRoaming != null) {
            true -> {
                out.writeInt(1)
                out.writeInt(if (hasRoaming == true) 1 else 0)
            }
            false -> {
                out.writeInt(0)
            }
        }
        // Strings need no flag because writeString handles null itself; createDate is non-null and
        // is read back with !!.
        out.writeString(title)
        out.writeString(createDate)
        out.writeString(duration)
        when {
            charged != null -> {
                out.writeInt(1)
                out.writeDouble(charged)
            }
            else -> {
                out.writeInt(0)
            }
        }
        when {
            dataAmount != null -> {
                out.writeInt(1)
                out.writeLong(dataAmount)
            }
            else -> {
                out.writeInt(0)
            }
        }
        when {
            compensation != null -> {
                out.writeInt(1)
                out.writeDouble(compensation)
            }
            else -> {
                out.writeInt(0)
            }
        }
        when {
            money != null -> {
                out.writeInt(1)
                out.writeDouble(money)
            }
            else -> {
                out.writeInt(0)
            }
        }
        when {
            tree != null -> {
                out.writeInt(1)
                out.writeInt(tree)
            }
            else -> {
                out.writeInt(0)
            }
        }
        out.writeLong(id)
    }

    class UsageHistoryItemCreator : Parcelable.Creator<UsageHistoryItem> {
        override fun createFromParcel(parcel: Parcel): UsageHistoryItem {
            // Arguments are positional, so their order must match both the constructor and the
            // write order above. Each readInt flag decides whether the next value is read at all.
            return UsageHistoryItem(
                    parcel.readSerializable() as LocalDate?,
                    ItemType.valueOf(parcel.readString()!!),
                    UsageHistoryTypeItem.UsageHistoryCategory.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) UsageHistoryResponse.HistoryType.valueOf(parcel.readString()!!) else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(), parcel.readString()!!, parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UsageHistoryItem?> {
            // Builds a typed UsageHistoryItem array through reflection, with every slot null.
            return java.lang.reflect.Array.newInstance(
                UsageHistoryItem::class.java,
                size
            ) as Array<app.undo.usagehistory.UsageHistoryItem?>
        }
    }
}
