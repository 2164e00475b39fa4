package app.itsme3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The itsme code received by deep link, if any, and whether the itsme flow starts right away.
 */
@Parcelize
data class ChooseRegistrationMethodParams(
    val itsMeCode: String?,
    val needToStartItsmeFlow: Boolean,
) : Parcelable
