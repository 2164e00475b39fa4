/*
 * Parcelable result of a bottom sheet, pairing a PasswordFlag with the user's choice and
 * flattening both to their enum names.
 */
package com.ralrolix.undo.core.models.results

import android.os.Parcel
import android.os.Parcelable

import app.types.PasswordFlag

data class BottomSheetResult(
    val state: PasswordFlag,
    val choice: Choice,
) : Parcelable {
    enum class Choice {
        YES,
        NO,
        OK
    }

    /**
     * Writes state first, then choice; createFromParcel reads in this same order, so the two must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        parcel.writeString(choice.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomSheetResult> {
            override fun createFromParcel(parcel: Parcel): BottomSheetResult {
                // valueOf throws on an unknown name and !! throws on a null string, so a parcel
                // must come from writeToParcel with matching enum names.
                return BottomSheetResult(
                    PasswordFlag.valueOf(parcel.readString()!!),
                    Choice.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<BottomSheetResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
