/*
 * Serves as a parcelable base for picker result callbacks whose two hooks do nothing unless
 * overridden. Only a single marker int is written, and ResultListenerCreator always returns a
 * plain PickerResultListener. As a result, a subclass's overrides and fields do not survive being
 * read back from a parcel. The parcel methods are final, so subclasses cannot change this.
 */
package app.picker

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator") // NOSONAR
open class PickerResultListener : Parcelable {

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(1)
    }

    open fun onItemsChanged(newItems: List<PickerItem>, index: Int) {
    }

    open fun onItemsConfirmed(newItems: List<PickerItem>, index: Int) {
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PickerResultListener> = ResultListenerCreator()
    }

    class ResultListenerCreator : Parcelable.Creator<PickerResultListener> {
        override fun createFromParcel(parcel: Parcel): PickerResultListener {
            parcel.readInt()
            return PickerResultListener()
        }

        override fun newArray(length: Int): Array<PickerResultListener?> = arrayOfNulls(length)
    }
}
