/*
 * Holds one subscription's details, which the view model receives in Init and returns in
 * GoBackWithResult, and serialises them by hand as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and types: booleans travel as ints,
 * category as its enum name, and only mainSimUuid may be null.
 */
package app.village

import android.os.Parcel
import android.os.Parcelable
import app.types.PlaceType

data class VillageSubscriptionInfoFragmentParams(
    val subscriptionId: String,
    val title: String,
    val description: String,
    val price: Double,
    val isSubscribed: Boolean,
    val canSubscribe: Boolean,
    val category: PlaceType,
    val imageUrl: String,
    val mainSimUuid: String?,
    val isSecondaryUser: Boolean,
    val isPending: Boolean,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VillageSubscriptionInfoFragmentParams> {
            // Reads fields in write order; each !! throws if a non-null string comes back null,
            // and PlaceType.valueOf throws on an unknown name.
            override fun createFromParcel(parcel: Parcel) = VillageSubscriptionInfoFragmentParams(
                subscriptionId = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                price = parcel.readDouble(),
                isSubscribed = parcel.readInt() != 0,
                canSubscribe = parcel.readInt() != 0,
                category = PlaceType.valueOf(parcel.readString()!!),
                imageUrl = parcel.readString()!!,
                mainSimUuid = parcel.readString(),
                isSecondaryUser = parcel.readInt() != 0,
                isPending = parcel.readInt() != 0,
            )
            override fun newArray(size: Int) = arrayOfNulls<VillageSubscriptionInfoFragmentParams>(size)
        }
    }

    /**
     * Zero means the content holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
       with(out) {
           writeString(subscriptionId)
           writeString(title)
           writeString(description)
           writeDouble(price)
           // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
           writeInt(if (isSubscribed) 1 else 0)
           writeInt(if (canSubscribe) 1 else 0)
           writeString(category.name)
           writeString(imageUrl)
           // Written even when null; readString returns null for it on the reading side.
           writeString(mainSimUuid)
           writeInt(if (isSecondaryUser) 1 else 0)
           writeInt(if (isPending) 1 else 0)
       }
    }
}
