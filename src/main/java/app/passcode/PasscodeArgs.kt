/*
 * Parcelable screen arguments holding the activation flow and the starting passcode mode; each is
 * written as its enum name and restored with valueOf.
 */
package app.passcode

import android.os.Parcel
import android.os.Parcelable
import app.types.ActivationSource

class PasscodeArgs(
    val flow: ActivationSource,
    val initialMode: PasscodeMode,
) : Parcelable {
    /**
     * Returns 0 because only two strings are written and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The write order must match the read order in createFromParcel, flow first and then
        // initialMode, or the values swap.
        out.writeString(flow.name)
        out.writeString(initialMode.name)
    }

    companion object CREATOR : Parcelable.Creator<PasscodeArgs> {
        override fun createFromParcel(parcel: Parcel): PasscodeArgs =
            PasscodeArgs(
                flow = ActivationSource.valueOf(parcel.readString()!!),
                initialMode = PasscodeMode.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<PasscodeArgs?> = arrayOfNulls(size)
    }
}
