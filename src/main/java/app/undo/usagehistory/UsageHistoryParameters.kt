/*
 * Carries a usage category, an optional SIM identifier and a minimum date between Android
 * components by flattening them into a Parcel and rebuilding them through CREATOR. writeToParcel
 * and createFromParcel must keep the same field order: category name, then the date as a
 * Serializable, then the nullable identifier.
 */
package app.undo.usagehistory

import android.os.Parcel
import android.os.Parcelable
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory
import java.time.LocalDate

/**
 * Parcelable usage history parameters.
 */
data class UsageHistoryParameters(
    val type: UsageHistoryCategory,
    val simUuid: String?,
    val minimalDate: LocalDate
) : Parcelable {

    override fun toString() = "UsageHistoryParameters(type=$type, minimalDate=$minimalDate, simUuid=$simUuid)"

    /**
     * Mixes the same three fields that the data-class equals compares, so equal instances hash
     * alike: type hash times 31, plus the date hash, times 31 again, plus the identifier hash, or
     * 0 when it is null.
     */
    override fun hashCode(): Int {
        var result = type.hashCode() * 31
        result = (minimalDate.hashCode() + result) * 31
        return result + (simUuid?.hashCode() ?: 0)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeSerializable(minimalDate)
        dest.writeString(simUuid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UsageHistoryParameters> {

            // Reads in the order writeToParcel wrote; valueOf throws if the stored name is not a
            // current constant, and the !! fails on a null name.
            override fun createFromParcel(source: Parcel) = UsageHistoryParameters(
                type = UsageHistoryCategory.valueOf(source.readString()!!),
                minimalDate = source.readSerializable() as LocalDate,
                simUuid = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<UsageHistoryParameters>(size)
        }
    }
}
