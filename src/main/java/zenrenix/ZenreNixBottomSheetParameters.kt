/*
 * Parcelable argument for the sheet, holding the listener notified on dismissal.
 */
package zenrenix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenreNixBottomSheetParameters(
    val resultListener: ResultListener,
) : Parcelable
