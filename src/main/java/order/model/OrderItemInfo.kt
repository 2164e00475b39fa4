/*
 * Describes one priced order line and moves it through an Android Parcel: title, price, uuid, an
 * optional type stored by enum name behind a presence int, and the tariff mark as a 0/1 int, read
 * back in that same order.
 */
package order.model

import android.os.Parcel
import android.os.Parcelable

data class OrderItemInfo(
    val title: String,
    val price: Double,
    val uuid: String,
    val type: OrderItemType?,
    val isTariffMarked: Boolean = false
) : Parcelable {

    enum class OrderItemType {
        ADDON_TELECOM, ADDON_OFFSET,
        ADDON_FOREST, OTHER
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemInfo> = OrderItemInfoCreator()
    }

    class OrderItemInfoCreator : Parcelable.Creator<OrderItemInfo> {

        override fun createFromParcel(source: Parcel): OrderItemInfo {
            val title = source.readString()
            val price = source.readDouble()
            val uuid = source.readString()
            // valueOf throws IllegalArgumentException if the stored name is not a current
            // constant, so renaming an enum value stops parcels written with the old name from
            // being read.
            val type =
                if (source.readInt() == 0) null else OrderItemType.valueOf(source.readString())
            val isTariffMarked = source.readInt() != 0

            return OrderItemInfo(title, price, uuid, type, isTariffMarked)
        }

        override fun newArray(size: Int): Array<OrderItemInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeDouble(price)
        writeString(uuid)

        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }

        // The mark is always written, even though the constructor defaults it to false.
        writeInt(if (isTariffMarked) 1 else 0)
    }
}
