/*
 * Parcelable value holding an invoice's secret, number, creation date and amount so they can
 * travel in a Bundle. writeToParcel and the Parcel constructor must stay in step: three strings in
 * a fixed order, then one double.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

data class PayInvoiceParams(
    val invoiceSecret: String,
    val invoiceNumber: String,
    val createdInvoiceDate: String,
    val invoiceAmount: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayInvoiceParams> {
            override fun createFromParcel(parcel: Parcel) =
                PayInvoiceParams(parcel)

            override fun newArray(size: Int): Array<PayInvoiceParams?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in writeToParcel's order; !! throws if a string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(invoiceSecret)
            writeString(invoiceNumber)
            writeString(createdInvoiceDate)
            writeDouble(invoiceAmount)
        }
}
