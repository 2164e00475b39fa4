/*
 * Parcelable fragment argument holding an optional listener for the saved choice.
 */
package app.sustainability.refurbished

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefurbishedBottomSheetParameters(
    val resultListener: ResultListener?,
) : Parcelable
