package app.recycle

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.Identifiable

/**
 * RecycleProject
 * @property id long ID identifying the project.
 * @property uuid the UUID identifying the project.
 * @property title the short name of the project.
 * @property description a description of the project.
 * @property kg the weight in kg.
 */
data class RecycleProject(
    override val id: Long,
    val uuid: String,
    val title: String,
    val description: String,
    val kg: Double,
    val isActionBarEnabled: Boolean,
    val img: String,
    val totalImpact: Double?
) : Identifiable, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecycleProject> {
            override fun createFromParcel(parcel: Parcel) =
                RecycleProject(parcel)

            override fun newArray(size: Int): Array<RecycleProject?> =
                arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readDouble()
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeLong(id)
            writeString(uuid)
            writeString(title)
            writeString(description)
            writeDouble(kg)
            // Booleans are stored as ints; any nonzero value reads back as true.
            writeInt(if (isActionBarEnabled) 1 else 0)
            writeString(img)
            // Null is written as just 0; a value is written as 1 followed by the double, keeping
            // reads aligned with the constructor.
            if (totalImpact == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalImpact)
            }
        }

    /**
     * Same project with the weight reset to 0.0; every other field, id included, is kept.
     */
    fun copyWithDefaults(): RecycleProject {
        return copy(kg = 0.0)
    }
}
