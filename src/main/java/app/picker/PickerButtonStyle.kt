/*
 * Defines three picker button styles as singleton objects, each pairing a color resource with a
 * selector drawable resource, that can travel in a Parcel. Each object writes one int when
 * parceled. Its creator reads that int back and returns the same singleton, so unparceling yields
 * the existing instance rather than a copy.
 */
package app.picker

import android.os.Parcel
import android.os.Parcelable
import be.undo.app.R

/**
 * Each concrete style passes its resource IDs up here and must implement the Parcelable members
 * itself.
 */
abstract class PickerButtonStyle(val colorRes: Int, val drawableRes: Int) : Parcelable {

    /**
     * Blue variant, backed by the blue color and the blue selector drawable.
     */
    object BlueStyle : PickerButtonStyle(R.color.blue, R.drawable.picker_blue_btn_selector) {

        @JvmField
        val CREATOR: Parcelable.Creator<BlueStyle> = BlueCreator

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, i: Int) {
            // The int carries no data, and the creator reads and discards it.
            out.writeInt(1)
        }

        object BlueCreator : Parcelable.Creator<BlueStyle> {
            override fun createFromParcel(parcel: Parcel): BlueStyle {
                // Consumes the int written by writeToParcel so that later values in the parcel are
                // read from the right position.
                parcel.readInt()
                return BlueStyle
            }

            /**
             * Returns i null slots, as Parcelable creators must do when typed arrays are
             * unmarshalled.
             */
            override fun newArray(i: Int): Array<BlueStyle?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Uses the same parcel layout as BlueStyle, with green resources.
     */
    object GreenStyle : PickerButtonStyle(R.color.green, R.drawable.picker_green_btn_selector) {

        @JvmField
        val CREATOR: Parcelable.Creator<GreenStyle> = GreenCreator

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeInt(1)
        }

        object GreenCreator : Parcelable.Creator<GreenStyle> {
            override fun createFromParcel(parcel: Parcel): GreenStyle {
                parcel.readInt()
                return GreenStyle
            }

            override fun newArray(i: Int): Array<GreenStyle?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Uses the same parcel layout as BlueStyle, with yellow resources.
     */
    object YellowStyle : PickerButtonStyle(R.color.yellow, R.drawable.picker_yellow_btn_selector) {

        @JvmField
        val CREATOR: Parcelable.Creator<YellowStyle> = YellowCreator

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeInt(1)
        }

        object YellowCreator : Parcelable.Creator<YellowStyle> {
            override fun createFromParcel(parcel: Parcel): YellowStyle {
                parcel.readInt()
                return YellowStyle
            }

            override fun newArray(i: Int): Array<YellowStyle?> {
                return arrayOfNulls(i)
            }
        }
    }
}
