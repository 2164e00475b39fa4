/*
 * Holds port-in details, namely operator, customer or ICCID number, phone and the old subscription
 * type, and parcels them as four strings in declaration order.
 */
package order.model

import android.os.Parcel
import android.os.Parcelable
import com.ralrolix.undo.core.models.requests.CreateOrderRequest

data class OrderPortIn(
    val operator: String,
    val customerOrIccidNumber: String,
    val phone: String,
    val subscriptionType: CreateOrderRequest.EOrderProductPortInOldSubscriptionType,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderPortIn> = OrderPortInCreator()
    }

    class OrderPortInCreator : Parcelable.Creator<OrderPortIn> {

        override fun createFromParcel(source: Parcel): OrderPortIn {
            val operator = source.readString()
            val customer = source.readString()
            val phone = source.readString()
            // The subscription type is non-null and stored by enum name with no presence marker,
            // so valueOf needs a name the enum still defines.
            val subscriptionType = CreateOrderRequest.EOrderProductPortInOldSubscriptionType.valueOf(source.readString())

            return OrderPortIn(operator, customer, phone, subscriptionType)
        }

        override fun newArray(size: Int): Array<OrderPortIn?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(operator)
        writeString(customerOrIccidNumber)
        writeString(phone)
        // Writing the name rather than the ordinal means that reordering the enum's constants does
        // not change what is read back.
        writeString(subscriptionType.name)
    }
}
