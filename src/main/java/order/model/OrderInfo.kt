/*
 * Carries an order's tariff, allowances, chosen offer, addons, and optional shipping, port-in,
 * address, personal data and language through an Android Parcel. writeToParcel emits the fields in
 * a fixed sequence, and OrderInfoCreator reads them back in exactly that sequence, so adding,
 * removing or reordering a field needs matching edits on both sides. Nested items are written by
 * their own writeToParcel and read by their own CREATOR, and each optional object is preceded by a
 * 0/1 presence int.
 */
package order.model

import android.os.Parcel
import android.os.Parcelable
import app.address.AddressParams
import app.personaldata.PersonalDataParams

data class OrderInfo(
    val id: Long,
    val tariffName: String,
    val gigabytes: Int,
    val minutes: Int,
    val sms: Int,
    val kilograms: Int,
    val trees: Int,
    val isAdditionalSim: Boolean,
    val isRegisteredViaItsMe: Boolean,
    val offer: OrderItemInfo,
    val addons: List<OrderItemInfo>,
    val shipping: OrderItemInfo?,
    val portIn: OrderPortIn?,
    val shippingAddress: AddressParams?,
    val personalData: PersonalDataParams?,
    val creditLimitUuid: String?,
    val languageId: Int?,
    val shortDesc: String,
    val promoName: String?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = OrderInfoCreator()
    }

    class OrderInfoCreator : Parcelable.Creator<OrderInfo> {

        override fun createFromParcel(source: Parcel): OrderInfo {
            val id = source.readLong()
            val tariffName = source.readString()
            val gigabytes = source.readInt()
            val minutes = source.readInt()
            val sms = source.readInt()
            val kilograms = source.readInt()
            val trees = source.readInt()

            val isAdditionalSim = source.readInt() != 0
            val isRegisteredViaItsMe = source.readInt() != 0

            val offer = OrderItemInfo.CREATOR.createFromParcel(source)
            // The addon list is length-prefixed; e.g. a stored 2 makes the loop read two
            // OrderItemInfo records before the shipping marker, and a stored 0 yields an empty
            // list.
            val addonsCount = source.readInt()
            val addons = ArrayList<OrderItemInfo>(addonsCount)
            repeat(addonsCount) {
                addons.add(OrderItemInfo.CREATOR.createFromParcel(source))
            }
            // Each optional block is a presence int and then, only if it is nonzero, the nested
            // record; the four blocks must stay in shipping, port-in, address, personal-data order
            // to match the writer.
            val shipping = if (source.readInt() == 0) null else OrderItemInfo.CREATOR.createFromParcel(source)
            val portIn = if (source.readInt() == 0) null else OrderPortIn.CREATOR.createFromParcel(source)
            val address = if (source.readInt() == 0) null else AddressParams.CREATOR.createFromParcel(source)
            val personalData = if (source.readInt() == 0) null else PersonalDataParams.CREATOR.createFromParcel(source)
            // Nullable strings need no marker because Parcel's writeString and readString carry
            // null themselves.
            val creditLimitUuid = source.readString()
            // languageId has its own marker because a plain int cannot hold null; a 0 marker means
            // no language, otherwise the next int is the id.
            val languageId = if (source.readInt() == 0) null else source.readInt()
            val shortDesc = source.readString()
            val promoName = source.readString()

            return OrderInfo(
                id, tariffName, gigabytes, minutes, sms, kilograms, trees,
                isAdditionalSim, isRegisteredViaItsMe, offer, addons, shipping, portIn,
                address, personalData, creditLimitUuid, languageId, shortDesc, promoName
            )
        }

        override fun newArray(size: Int): Array<OrderInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(tariffName)
        writeInt(gigabytes)
        writeInt(minutes)
        writeInt(sms)
        writeInt(kilograms)
        writeInt(trees)
        writeInt(if (isAdditionalSim) 1 else 0)
        writeInt(if (isRegisteredViaItsMe) 1 else 0)
        offer.writeToParcel(this, flags)
        // The count goes out before the items so the reader knows how many records to consume.
        writeInt(addons.size)
        addons.forEach { it.writeToParcel(this, flags) }

        if (shipping == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shipping.writeToParcel(this, flags)
        }

        if (portIn == null) {
            writeInt(0)
        } else {
            writeInt(1)
            portIn.writeToParcel(this, flags)
        }

        if (shippingAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shippingAddress.writeToParcel(this, flags)
        }

        if (personalData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            personalData.writeToParcel(this, flags)
        }

        writeString(creditLimitUuid)

        // A present id is written as 1 and then the value, e.g. languageId 3 writes 1 and 3; null
        // writes just 0.
        if (languageId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(languageId)
        }

        writeString(shortDesc)
        writeString(promoName)
    }
}
