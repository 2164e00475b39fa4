/*
 * Models the JSON reply that lists village projects, which Gson maps through the aliased
 * SerializedName annotation, and lets each project be passed between Android components as a
 * Parcelable. Only the nested types are Parcelable. Each project writes its GreenDetails inline,
 * and that in turn writes two GreenDetailsItem values inline, so the result is one flat sequence
 * of fields that must be read back in exactly the same order.
 */
package com.ralrolix.undo.core.models.responses

import android.os.Parcel
import android.os.Parcelable
import app.types.PlaceType
import com.google.gson.annotations.SerializedName as b_2

data class VillageProjectsResponse(
    val status: Boolean, val code:Int, val response: List<VillageProjectsItem>) {
    /**
     * JSON keys in snake_case map to the camelCase properties through b_2; the other keys use the
     * property names as they stand.
     */
    data class VillageProjectsItem(
        val uuid: String, @b_2("short_code") val shortCode: PlaceType,
        val title: String, val desc: String,
        @b_2("use_tree") val useTree: Int,
        @b_2("green_details") val greenDetails: GreenDetails,
        val active: Int,
        @b_2("option_uuids") val optionUuids: List<String>
    ): Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Each !! throws if a
         * string slot holds null, and PlaceType.valueOf throws unless the stored name matches a
         * constant.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            PlaceType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            GreenDetails.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.createStringArrayList()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            // Stores the enum by its constant name so that the reading constructor can restore it
            // with valueOf.
            parcel.writeString(shortCode.name)
            parcel.writeString(title)
            parcel.writeString(desc)
            parcel.writeInt(useTree)
            // Written inline with no class marker or null flag, so the reader must call
            // GreenDetails.CREATOR directly at this same position.
            greenDetails.writeToParcel(parcel, flags)
            parcel.writeInt(active)
            parcel.writeStringList(optionUuids)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VillageProjectsItem> {
            override fun createFromParcel(parcel: Parcel): VillageProjectsItem {
                return VillageProjectsItem(parcel)
            }

            override fun newArray(size: Int): Array<VillageProjectsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
    data class GreenDetails(
        
        val tree: GreenDetailsItem, val money: GreenDetailsItem,
        @b_2("green_month") val greenMonth: Int) : Parcelable {
        /**
         * Two GreenDetailsItem blocks follow each other with no separator: the first becomes tree
         * and the second becomes money, which matches the write order.
         */
        constructor(parcel: Parcel) : this(
            GreenDetailsItem.CREATOR.createFromParcel(parcel),
            GreenDetailsItem.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            tree.writeToParcel(parcel, flags)
            money.writeToParcel(parcel, flags)
            parcel.writeInt(greenMonth)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GreenDetails> {
            override fun createFromParcel(parcel: Parcel): GreenDetails {
                return GreenDetails(parcel)
            }

            override fun newArray(size: Int): Array<GreenDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
   

    data class GreenDetailsItem(
        val month: Float,
        val total: Float): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat()
        ) {
        }

        /**
         * Each item takes exactly two floats, month and then total, so one GreenDetails takes four
         * floats followed by one int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(month)
            parcel.writeFloat(total)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GreenDetailsItem> {
            override fun createFromParcel(parcel: Parcel): GreenDetailsItem {
                return GreenDetailsItem(parcel)
            }

            override fun newArray(size: Int): Array<GreenDetailsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
