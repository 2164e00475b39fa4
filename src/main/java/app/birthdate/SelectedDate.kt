/*
 * Callback for a picked birth date or a cancelled picker; both callbacks do nothing unless a
 * subclass overrides them.
 */
package app.birthdate

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

open class SelectedDate() : Parcelable {

    open fun onDateSelected(date: Date) {
        // no-op
    }

    /** The picker was closed without a date. */
    open fun cancelled() {
        // no-op
    }

    final override fun describeContents() = 0

    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class SelectedDateCreator : Parcelable.Creator<SelectedDate> {
        override fun createFromParcel(parcel: Parcel): SelectedDate {
            // Consumes the marker int written by writeToParcel; the result is always a plain
            // SelectedDate, so a subclass's overrides do not survive parcelling.
            parcel.readInt()
            return SelectedDate()
        }

        override fun newArray(size: Int) = arrayOfNulls<SelectedDate>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedDate> = SelectedDateCreator()
    }
}
