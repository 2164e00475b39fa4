/*
 * Parcelable no-op listener; subclasses override onResult to receive the confirmed choice.
 */
package app.sustainability.refurbished

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class ResultListener : Parcelable {

    open fun onResult(refurbished: Boolean) {
        // do nothing
    }
}
