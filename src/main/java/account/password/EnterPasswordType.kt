/*
 * Parcelable modes for the password screen; only LoginType carries data, its old password.
 */
package account.password

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EnterPasswordType : Parcelable {
    @Parcelize
    object CreateType : EnterPasswordType()

    @Parcelize
    data class LoginType(val oldPassword: String) : EnterPasswordType()

    @Parcelize
    object ChangeType : EnterPasswordType()

    @Parcelize
    object CheckpointType : EnterPasswordType()

    /**
     * True for CheckpointType and LoginType; CreateType and ChangeType give false.
     */
    val requiresPassword: Boolean
        get() = this is CheckpointType || this is LoginType
}
