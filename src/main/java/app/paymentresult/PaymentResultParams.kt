/*
 * Carries the text, flow type and outcome for the payment result screen, and parcels them by hand
 * so they can travel in fragment arguments.
 */
package app.paymentresult

import android.os.Parcel
import android.os.Parcelable

data class PaymentResultParams(
    val title: String,
    val description: String? = null,
    val type: PaymentResultType,
    val isSuccess: Boolean,
    val needToUpdateScreen: Boolean = false
) : Parcelable {

    /**
     * Write order must match the reads in createFromParcel. The type goes as its enum name and the
     * booleans as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(type.name)
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeInt(if (needToUpdateScreen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentResultParams> {
        override fun createFromParcel(parcel: Parcel): PaymentResultParams {
            // Title and type are read with !!, so a null fails here; a type name that matches no
            // constant makes valueOf throw.
            return PaymentResultParams(
                parcel.readString()!!,
                parcel.readString(),
                PaymentResultType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentResultParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Chooses the screen PaymentResultFragment returns to on back.
     */
    enum class PaymentResultType {
        PAYMENTS,
        CHANGE_PAYMENT_METHOD,
        CHANGE_IBAN
    }
}
