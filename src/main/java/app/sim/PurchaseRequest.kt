package app.sim

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the SIM info screen shows: the number, the two PUK codes and the NSCE (ICCID) of the SIM.
 */
@Parcelize
data class PurchaseRequest(
    val simPhoneNumber: String,
    val puk1: String?,
    val puk2: String?,
    val nsce: Long?
) : Parcelable
