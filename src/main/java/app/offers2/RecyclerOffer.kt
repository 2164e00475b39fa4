/*
 * Describes one tariff offer as a list item, identified by id through Identifiable, and parcels it
 * by hand. writeToParcel and RecyclerOfferCreator must write and read the same fields in the same
 * order and encoding, because a Parcel carries no field names. Adding a field means changing both.
 */
package app.offers2

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.Identifiable

data class RecyclerOffer(
    override val id: Long,

    val uuid: String,

    val tariffName: String,

    val gb: Int,

    val min: Int,

    val sms: Int,

    val kg: Int,

    val tree: Int,

    val tariffPrice: Double,

    val shippingPrice: Double,

    val selected: SelectionState,

    val shortDesc: String,

    val label: OfferLabel?,

    val incompatibleAddonsIds: List<Long>,

    val marked: Boolean,

    val isOld: Boolean

): Identifiable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(uuid)
        out.writeString(tariffName)
        out.writeInt(gb)
        out.writeInt(min)
        out.writeInt(sms)
        out.writeInt(kg)
        out.writeInt(tree)
        out.writeDouble(tariffPrice)
        out.writeDouble(shippingPrice)
        // The enum is written by its name, and valueOf on read throws if that name is no longer a
        // constant, so renaming one breaks unparcelling.
        out.writeString(selected.name)
        out.writeString(shortDesc)
        out.writeParcelable(label, flags)
        // The list is written as its size followed by each element, so [4, 9] becomes 2, 4, 9. The
        // creator reads the size first to know how many longs follow.
        out.writeInt(incompatibleAddonsIds.size)
        for (id in incompatibleAddonsIds) {
            out.writeLong(id)
        }
        // Booleans are stored as 1 or 0 and read back as non-zero.
        out.writeInt(if (marked) 1 else 0)
        out.writeInt(if (isOld) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecyclerOffer> = RecyclerOfferCreator()
    }

    class RecyclerOfferCreator : Parcelable.Creator<RecyclerOffer> {

        override fun createFromParcel(parcel: Parcel): RecyclerOffer {
            val self = parcel.readLong()
            // These non-null asserts hold because the matching fields are non-null String values
            // when written.
            val uuid = parcel.readString()!!
            val tariffName = parcel.readString()!!
            val gb = parcel.readInt()
            val min = parcel.readInt()
            val sms = parcel.readInt()
            val kg = parcel.readInt()
            val tree = parcel.readInt()
            val tariffPrice = parcel.readDouble()
            val shippingPrice = parcel.readDouble()
            val selected = SelectionState.valueOf(parcel.readString()!!)
            val shortDesc = parcel.readString()!!
            val label: OfferLabel? = parcel.readParcelable(RecyclerOffer::class.java.classLoader)
            val idSize = parcel.readInt()
            val ids = ArrayList<Long>(idSize)
            for (x in 0 until idSize) {
                val id = parcel.readLong()
                ids.add(id)
            }
            val marked = parcel.readInt() != 0
            val isOld = parcel.readInt() != 0

            return RecyclerOffer(self, uuid, tariffName, gb, min, sms, kg, tree, tariffPrice, shippingPrice, selected, shortDesc, label, ids, marked, isOld)
        }

        override fun newArray(size: Int): Array<RecyclerOffer?> {
            return arrayOfNulls(size)
        }
    }
}
