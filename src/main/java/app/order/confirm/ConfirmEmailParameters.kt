/*
 * Parcelable argument holding the navigation key the confirmation screen reads.
 */
package app.order.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmEmailParameters(
    val type: ConfirmNavigationKey
) : Parcelable
