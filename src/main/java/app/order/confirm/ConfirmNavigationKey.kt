/*
 * Three parcelable navigation results for the confirm flow. Completed and Dismissed are
 * singletons: each writes one int marker and reads back the same instance. OrderInfoKey stores
 * nothing of its own and delegates its contents to OrderInfo. Each subtype exposes its own CREATOR
 * as a static field so Android can rebuild the exact subtype from a parcel.
 */
package app.order.confirm

import android.os.Parcel
import android.os.Parcelable
import order.model.OrderInfo

sealed class ConfirmNavigationKey : Parcelable {
    object Completed : ConfirmNavigationKey() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The marker carries no data, but createFromParcel reads it back, so writing and
            // reading stay aligned.
            out.writeInt(1)
        }

        object CompletedCreator : Parcelable.Creator<Completed> {
            override fun createFromParcel(parcel: Parcel): Completed {
                // The value is discarded; reading it only advances the parcel past the marker that
                // writeToParcel wrote.
                parcel.readInt()
                return Completed
            }

            override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Completed> = CompletedCreator
    }

    class OrderInfoKey(val orderInfo: OrderInfo) : ConfirmNavigationKey() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parcel holds only the OrderInfo fields, so OrderInfoCreator must read them with
            // OrderInfo.CREATOR in the same order.
            orderInfo.writeToParcel(out, flags)
        }

        object OrderInfoCreator : Parcelable.Creator<OrderInfoKey> {
            override fun createFromParcel(parcel: Parcel): OrderInfoKey =
                OrderInfoKey(OrderInfo.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<OrderInfoKey?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderInfoKey> = OrderInfoCreator
        }
    }

    object Dismissed : ConfirmNavigationKey() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same one-int marker as Completed; DismissedCreator consumes it.
            out.writeInt(1)
        }

        object DismissedCreator : Parcelable.Creator<Dismissed> {
            override fun createFromParcel(parcel: Parcel): Dismissed {
                parcel.readInt()
                return Dismissed
            }

            override fun newArray(size: Int): Array<Dismissed?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Dismissed> = DismissedCreator
    }
}
