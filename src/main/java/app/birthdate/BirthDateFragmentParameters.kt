/*
 * Carries the initially selected date and a result listener between fragment instances through a
 * Parcel. The date is written as a Serializable and the listener as a Parcelable, and they are
 * read back in the same order.
 */
package app.birthdate

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@SuppressLint("ParcelCreator")
internal data class BirthDateFragmentParameters(
    val selectedDate: Date,
    val resultListener: SelectedDate
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(selectedDate)
        dest.writeParcelable(resultListener, flags)
    }

    companion object CREATOR : Parcelable.Creator<BirthDateFragmentParameters> {
        /**
         * Reads must mirror the order in writeToParcel. The listener is asserted non-null, so a
         * parcel without one throws instead of producing an object.
         */
        override fun createFromParcel(parcel: Parcel) = BirthDateFragmentParameters(
            parcel.readSerializable() as Date,
            parcel.readParcelable(BirthDateFragmentParameters::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<BirthDateFragmentParameters?> = arrayOfNulls(size)
    }
}
