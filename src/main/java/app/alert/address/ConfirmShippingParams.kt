/*
 * Carries the orders and the additional-SIM flag into ConfirmShippingFragment's arguments, writing
 * them to a Parcel by hand.
 */
package app.alert.address

import android.os.Parcel
import android.os.Parcelable
import order.model.OrderInfo

data class ConfirmShippingParams(
    val orderList: List<OrderInfo>,
    val isAdditionalSim: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The layout is size, then each order, then the flag as 1 or 0. createFromParcel reads in
        // this exact order, so two orders give int 2, order, order, int.
        out.writeInt(orderList.size)
        orderList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isAdditionalSim) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmShippingParams> {
        override fun createFromParcel(parcel: Parcel) =
            ConfirmShippingParams(
                parcel.readInt().let { size -> ArrayList<OrderInfo>(size).apply { repeat(size) {
                    add(OrderInfo.CREATOR.createFromParcel(parcel))
                } } },
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ConfirmShippingParams?> = arrayOfNulls(size)
    }
}
