/*
 * Carries the user fields and the result type to the IBAN web page screen, with Parcelable written
 * by hand. writeToParcel stores five strings in a fixed order, and the creator reads them back in
 * that same order, so both sides must change together.
 */
package iban.webview

import android.os.Parcel
import android.os.Parcelable
import app.paymentresult.PaymentResultParams

data class IbanFragmentParams(
    val app: String = "android",
    val name: String,
    val surname: String,
    val email: String,
    val type: PaymentResultParams.PaymentResultType = PaymentResultParams.PaymentResultType.CHANGE_PAYMENT_METHOD,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(app)
        out.writeString(name)
        out.writeString(surname)
        out.writeString(email)
        // The type is stored by its enum name, and valueOf on the reading side throws if that name
        // matches no constant.
        out.writeString(type.name)
    }

    class IbanFragmentParamsCreator: Parcelable.Creator<IbanFragmentParams> {
        override fun createFromParcel(parcel: Parcel): IbanFragmentParams {
            // Values are read by position as app, name, surname, email and then type, and each
            // `!!` throws if a null string was read.
            return IbanFragmentParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PaymentResultParams.PaymentResultType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<IbanFragmentParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IbanFragmentParams> = IbanFragmentParamsCreator()
    }
}
