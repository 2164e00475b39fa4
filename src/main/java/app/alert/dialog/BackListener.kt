package app.alert.dialog

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Listener for back events.
 *
 * It is [Parcelable] so it can be reliably included in the [AlertDialogParameters] parameters
 * that are passed to [AlertDialogFragment] as a [fragment argument][android.os.Bundle].
 *
 * [onBack] is triggered when the dialog is cancelled or its back button is clicked.
 */
@SuppressLint("ParcelCreator")
open class BackListener : Parcelable {

    /**
     * Overridden to apply the custom action on a back event.
     */
    open fun onBack() = Unit

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    final override fun describeContents(): Int = 0

    @Suppress("UNUSED_PARAMETER")
    final override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a placeholder int is written; subclass state and lambdas never reach the parcel.
        out.writeInt(1)
    }

    private class BackListenerCreator : Parcelable.Creator<BackListener> {
        override fun createFromParcel(parcel: Parcel): BackListener {
            // Consumes the placeholder written by writeToParcel to keep the parcel position
            // aligned.
            parcel.readInt()
            // Always rebuilds the base class, so a restored listener only has the default no-op
            // onBack.
            return BackListener()
        }

        override fun newArray(size: Int): Array<BackListener?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackListener> = BackListenerCreator()
    }
}
