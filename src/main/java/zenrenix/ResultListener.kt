/*
 * Parcelable callback whose onResult does nothing unless a subclass overrides it.
 */
package zenrenix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class ResultListener : Parcelable {
    open fun onResult() { }
}
