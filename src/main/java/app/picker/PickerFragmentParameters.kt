/*
 * Carries the picker dialog's configuration and writes it to a Parcel, and reads it back, field by
 * field. writeToParcel and ParametersCreator.createFromParcel must handle the fields in exactly
 * the same order, so a new field has to be added at the matching spot in both. Items, the result
 * listener and the button style rely on their own Parcelable code.
 */
package app.picker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class PickerFragmentParameters(val isFullScreen: Boolean,
                                    @StringRes val hintTextRes: Int,
                                    val items: List<PickerItem>,
                                    val selectedItemPosition: Int,
                                    val resultListener: PickerResultListener,
                                    val infoTitle: String,
                                    val infoDescription: String,
                                    val infoButton: String?,
                                    val productUuid: String?,
                                    val accentColor: PickerButtonStyle,
                                    val isExtraHeight: Boolean,
                                    val needBackground: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isFullScreen) 1 else 0)
            writeInt(hintTextRes)
            // The count goes first so the reader knows how many item records follow; for three
            // items it writes 3, then three PickerItem records.
            writeInt(items.size)
            items.forEach { it.writeToParcel(this, i) }
            writeInt(selectedItemPosition)
            writeParcelable(resultListener, i)
            writeString(infoTitle)
            writeString(infoDescription)
            // infoButton and productUuid may be null, and the reader keeps them nullable.
            writeString(infoButton)
            writeString(productUuid)
            writeParcelable(accentColor, i)
            writeInt(if (isExtraHeight) 1 else 0)
            writeInt(if (needBackground) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PickerFragmentParameters> = ParametersCreator()
    }

    class ParametersCreator : Parcelable.Creator<PickerFragmentParameters> {
        override fun createFromParcel(parcel: Parcel): PickerFragmentParameters {
            val fullScreen = parcel.readInt() != 0
            val stringRes = parcel.readInt()
            // List(n) runs the initializer n times in order, so each call consumes the next item
            // record from the parcel.
            val items = List(parcel.readInt()) { PickerItem.CREATOR.createFromParcel(parcel) }
            val selectedItemPosition = parcel.readInt()
            // The listener, title, description and accent color are asserted non-null, so a parcel
            // holding null for any of them throws a NullPointerException here.
            val resultListener = parcel.readParcelable<PickerResultListener?>(PickerFragmentParameters::class.java.classLoader)!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val button = parcel.readString()
            val uuid = parcel.readString()
            val accentColor = parcel.readParcelable<PickerButtonStyle?>(PickerFragmentParameters::class.java.classLoader)!!
            val isExtraHeight = parcel.readInt() != 0
            val needBackground = parcel.readInt() != 0

            return PickerFragmentParameters(fullScreen, stringRes, items, selectedItemPosition, resultListener, title, description, button, uuid, accentColor, isExtraHeight, needBackground)
        }

        override fun newArray(i: Int): Array<PickerFragmentParameters?> = arrayOfNulls(i)
    }
}
