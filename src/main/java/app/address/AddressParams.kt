/*
 * Implements Parcelable by hand so the address can travel in bundles. writeToParcel and
 * AddressParamsCreator must handle the same six values in the same order: the five strings city,
 * zipCode, streetBox, streetName and streetNumber, then the flag as an int.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

/**
 * A street address as the address screens edit it, with whether the customer registered through
 * itsme (whose address comes from itsme).
 */
data class AddressParams(
    val city: String,
    val zipCode: String,
    val streetBox: String,
    val streetName: String,
    val streetNumber: String,
    val isRegisteredViaItsMe: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressParams> = AddressParamsCreator()
    }

    class AddressParamsCreator : Parcelable.Creator<AddressParams> {

        /**
         * Reads in write order; a null string becomes empty, and any nonzero int becomes true.
         */
        override fun createFromParcel(source: Parcel): AddressParams = AddressParams(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<AddressParams?> = arrayOfNulls(size)
    }

    /**
     * The address on one line: street, number and box, then postcode and city.
     */
    fun formatAddress(): String = buildString {
        append(streetName).append(' ').append(streetNumber)
        // A blank box is left out: street "A St", number "5", box "", zip "1000" and city "B" give
        // "A St 5, 1000 B".
        if (streetBox.isNotBlank()) append(' ').append(streetBox)
        append(", ").append(zipCode).append(' ').append(city)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(city)
        writeString(zipCode)
        writeString(streetBox)
        writeString(streetName)
        writeString(streetNumber)
        writeInt(if (isRegisteredViaItsMe) 1 else 0)
    }
}
