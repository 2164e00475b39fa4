/*
 * Parcelable arguments for the edit personal data screen; isBusiness defaults to false and is
 * forwarded to the address screen.
 */
package app.personal

import android.os.Parcelable
import app.address.AddressParams
import app.personaldata.PersonalDataParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPersonalDataParams(
    val personalDataParams: PersonalDataParams,
    val addressParams: AddressParams,
    val isBusiness: Boolean = false,
) : Parcelable
