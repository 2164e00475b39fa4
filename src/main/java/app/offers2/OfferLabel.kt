/*
 * Defines the two kinds of offer label the card binder styles differently. Each kind carries only
 * its text and can be parcelled by hand. writeToParcel stores the text, and the CREATOR companion
 * rebuilds the same kind from it.
 */
package app.offers2

import android.os.Parcel
import android.os.Parcelable

sealed class OfferLabel(open val text: String) : Parcelable {
    data class Strong(
        override val text: String,
    ) : OfferLabel(text), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<Strong> {
            /**
             * text is non-null when written, so reading it back gives a non-null string. The
             * non-null assertion only throws on a parcel written some other way.
             */
            override fun createFromParcel(parcel: Parcel) = Strong(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Strong>(size)
        }
    }

    data class NoEffects(
        override val text: String,
    ) : OfferLabel(text), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<NoEffects> {
            override fun createFromParcel(parcel: Parcel) = NoEffects(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<NoEffects>(size)
        }
    }
}
