/*
 * Parcelable screen arguments: which order type was placed, plus optional order info.
 */
package orderplaced

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import order.model.OrderInfo

@Parcelize
data class OrderPlacedParams(
    val orderPlacedType: OrderPlacedType,
    val orderInfo: OrderInfo?
) : Parcelable
