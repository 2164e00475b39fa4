/*
 * Carries the confirmed names and birth date between screens as a hand-written Parcelable; fields
 * are written and read back in the same order.
 */
package app.personaldata

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class PersonalDataParams(
        val firstName: String,
        val lastName: String,
        val birthDate: LocalDate?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeSerializable(birthDate)
    }

    /**
     * Named CREATOR so the companion is exposed as the static field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PersonalDataParams> {
        override fun createFromParcel(parcel: Parcel): PersonalDataParams {
            // Reads in write order; the !! holds because both names are non-null strings when
            // written.
            return PersonalDataParams(
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    birthDate = parcel.readSerializable() as LocalDate?,
            )
        }

        override fun newArray(size: Int): Array<PersonalDataParams?> {
            return arrayOfNulls(size)
        }
    }
}
