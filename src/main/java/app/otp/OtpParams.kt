/*
 * Carries the phone number into the code entry screen as a parcelable argument.
 */
package app.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OtpParams(
    val msisdn: String
) : Parcelable
