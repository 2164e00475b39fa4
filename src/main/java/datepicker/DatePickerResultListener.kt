/*
 * Callback that receives the confirmed date selection. Subclasses override onResult, whose default
 * does nothing.
 */
package datepicker

import android.os.Parcel
import android.os.Parcelable
import com.ralrolix.undo.core.models.results.DatePickerResult

open class DatePickerResultListener() : Parcelable {

    open fun onResult(result: DatePickerResult.Result) {}

    final override fun describeContents(): Int {
        return 0
    }

    // The listener has no state; a marker value is written in its place
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DatePickerResultListener> {
        override fun createFromParcel(parcel: Parcel): DatePickerResultListener {
            // The marker is read and discarded, and a new base instance is returned, so a restored
            // listener never keeps a subclass's onResult.
            parcel.readInt()
            return DatePickerResultListener()
        }

        override fun newArray(size: Int): Array<DatePickerResultListener?> {
            return arrayOfNulls(size)
        }
    }
}
