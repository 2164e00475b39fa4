/*
 * Parcelable bundle of the login and the password screen's mode.
 */
package account.password

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterPasswordParams(
    val login: String,
    val type: EnterPasswordType,
) : Parcelable
