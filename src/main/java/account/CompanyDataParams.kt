/*
 * Carries five optional text fields about a company and its legal representative, made Parcelable
 * by hand; writeToParcel and the creator must stay in lockstep, with one string per field in the
 * same order.
 */
package account

import android.os.Parcel
import android.os.Parcelable

data class CompanyDataParams(
    val companyName: String?,

    val vatNumber: String?,

    val nameOfLegal: String?,

    val surnameOfLegal: String?,

    val phone: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in declaration order, and writeString accepts null, so missing values survive
     * the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(companyName)
        out.writeString(vatNumber)
        out.writeString(nameOfLegal)
        out.writeString(surnameOfLegal)
        out.writeString(phone)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CompanyDataParams> = CompanyDataParamsCreator()
    }

    class CompanyDataParamsCreator : Parcelable.Creator<CompanyDataParams> {

        override fun createFromParcel(parcel: Parcel): CompanyDataParams {
            // Named arguments are evaluated in the order written, so each readString here matches
            // the write order above.
            return CompanyDataParams(
                companyName = parcel.readString(),
                vatNumber = parcel.readString(),
                nameOfLegal = parcel.readString(),
                surnameOfLegal = parcel.readString(),
                phone = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CompanyDataParams?> {
            return arrayOfNulls(size)
        }
    }
}
