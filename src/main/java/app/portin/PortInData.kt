/*
 * Passes a port-in request's five fields between Android components as a Parcelable, writing each
 * as a string and the subscription type as its enum constant name. Writing and reading depend on
 * the same field order.
 */
package app.portin

import android.os.Parcel
import android.os.Parcelable
import com.ralrolix.undo.core.models.requests.CreateOrderRequest

data class PortInData(
    val numberToPortIn: String,
    val customerNumber: String,
    val iccidNumber: String,
    val operatorName: String,
    val currentSubscriptionType: CreateOrderRequest.EOrderProductPortInOldSubscriptionType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel layout; createFromParcel reads the strings back by position,
     * so both methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.numberToPortIn)
        out.writeString(this.customerNumber)
        out.writeString(this.iccidNumber)
        out.writeString(this.operatorName)
        out.writeString(this.currentSubscriptionType.name)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortInData?> = PortInDataCreator()
    }

    class PortInDataCreator : Parcelable.Creator<PortInData?> {
        override fun createFromParcel(parcel: Parcel): PortInData? {
            // A null string makes its cast throw, and valueOf throws when the stored name matches
            // no constant in the enum.
            return PortInData(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                (parcel.readString() as String)
                    .let{ CreateOrderRequest.EOrderProductPortInOldSubscriptionType.valueOf(it) },
            )
        }
        override fun newArray(size: Int): Array<PortInData?> {
            return arrayOfNulls(size)
        }
    }
}
