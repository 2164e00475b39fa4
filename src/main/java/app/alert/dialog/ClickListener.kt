package app.alert.dialog

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Listener for button click events.
 *
 * It is [Parcelable] so it can be reliably included in the [AlertDialogParameters] parameters
 * that are passed to [AlertDialogFragment] as a [fragment argument][android.os.Bundle].
 *
 * [onButtonClick] is triggered when users push one of the two [AlertDialogFragment] buttons.
 */
@SuppressLint("ParcelCreator")
open class ClickListener : Parcelable {

    /**
     * Overridden to apply the custom action when a click happens.
     */
    open fun onButtonClick(dialog: AlertDialogFragment) = Unit

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    final override fun describeContents(): Int = 0

    @Suppress("UNUSED_PARAMETER")
    final override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a placeholder int is written; subclass state and callbacks are not persisted.
        out.writeInt(1)
    }

    private class ClickListenerCreator : Parcelable.Creator<ClickListener> {
        override fun createFromParcel(parcel: Parcel): ClickListener {
            // Reads back the placeholder so the parcel position matches what was written.
            parcel.readInt()
            // Always returns the base class, whose onButtonClick does nothing, whatever subclass
            // was parceled.
            return ClickListener()
        }

        override fun newArray(size: Int): Array<ClickListener?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClickListener> = ClickListenerCreator()
    }
}
