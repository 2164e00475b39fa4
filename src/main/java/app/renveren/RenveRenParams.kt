/*
 * Carries the SIM details the bottom sheet needs through fragment arguments, using hand-written
 * Parcelable code. writeToParcel and createFromParcel must read and write the same fields in the
 * same order with the same encoding. Booleans go in as 1 or 0 ints, the limits list as a count
 * followed by each item, the date as a Serializable, and the status as its enum name. Adding or
 * moving a field means changing both methods together.
 */
package app.renveren

import android.os.Parcel
import android.os.Parcelable
import app.picker.PickerItem
import app.sim2.SimStatus
import com.ralrolix.undo.core.models.responses.LoginResponse
import java.time.LocalDate

data class RenveRenParams constructor(
    val spendingLimitPrice: String,
    val simUuid: String,
    val msisdn: String,
    val selectedOfferUuid: String,
    val limits: List<PickerItem>,
    val dataRoaming: Boolean,
    val dataRoamingEu: Boolean,
    val premiumNumbers: Boolean,
    val isSecondaryUser: Boolean,
    val isSecondarySim: Boolean,
    val activateAt: LocalDate?,
    val simName: String?,
    val pendingState: LoginResponse.PendingState?,
    val isESim: Boolean,
    val isBrineLorStarted: Boolean,
    val isSwapBlocked: Boolean,
    val isBusiness: Boolean,
    val uiStatus: SimStatus,
) : Parcelable {
    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(spendingLimitPrice)
        dest.writeString(simUuid)
        dest.writeString(msisdn)
        dest.writeString(selectedOfferUuid)
        // The count comes first so the reader knows how many PickerItems to rebuild; an empty list
        // writes just 0.
        dest.writeInt(limits.size)
        limits.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (dataRoaming) 1 else 0)
        dest.writeInt(if (dataRoamingEu) 1 else 0)
        dest.writeInt(if (premiumNumbers) 1 else 0)
        dest.writeInt(if (isSecondaryUser) 1 else 0)
        dest.writeInt(if (isSecondarySim) 1 else 0)
        // LocalDate is Serializable. A null date is written as null and read back as null.
        dest.writeSerializable(activateAt)
        dest.writeString(simName)
        // Nullable; the reader gets null back when nothing was pending.
        dest.writeParcelable(pendingState, flags)
        dest.writeInt(if (isESim) 1 else 0)
        dest.writeInt(if (isBrineLorStarted) 1 else 0)
        dest.writeInt(if (isSwapBlocked) 1 else 0)
        dest.writeInt(if (isBusiness) 1 else 0)
        // Stored by name and rebuilt with valueOf, so renaming a SimStatus constant makes reading
        // fail with IllegalArgumentException.
        dest.writeString(uiStatus.name)
    }

    companion object CREATOR : Parcelable.Creator<RenveRenParams> {
        override fun createFromParcel(parcel: Parcel): RenveRenParams {
            // These four fields are non-null, so !! throws if the parcel holds null where a string
            // was expected.
            val spendingLimitPrice = parcel.readString()!!
            val simUuid = parcel.readString()!!
            val msisdn = parcel.readString()!!
            val selectedOfferUuid = parcel.readString()!!
            val limitsSize = parcel.readInt()
            val limits = mutableListOf<PickerItem>()
            repeat(limitsSize) {
                limits.add(PickerItem.CREATOR.createFromParcel(parcel))
            }
            // Any nonzero int reads as true, matching the 1 or 0 that was written.
            val dataRoaming = parcel.readInt() != 0
            val dataRoamingEu = parcel.readInt() != 0
            val premiumNumbers = parcel.readInt() != 0
            val isSecondaryUser = parcel.readInt() != 0
            val isSecondarySim = parcel.readInt() != 0
            val activateAt = parcel.readSerializable() as LocalDate?
            val simName = parcel.readString()
            // This class's loader is used so that PendingState can be found when it is unparceled.
            val pendingState =
                parcel.readParcelable<LoginResponse.PendingState>(RenveRenParams::class.java.classLoader)
            val isESim = parcel.readInt() != 0
            val brineLorStarted = parcel.readInt() != 0
            val isSwapBlocked = parcel.readInt() != 0
            val isBusiness = parcel.readInt() != 0
            val enum = parcel.readString()!!
            // Named arguments make the constructor order independent of the read order above.
            return RenveRenParams(
                pendingState = pendingState,
                spendingLimitPrice = spendingLimitPrice,
                simUuid = simUuid,
                msisdn = msisdn,
                selectedOfferUuid = selectedOfferUuid,
                limits = limits,
                dataRoaming = dataRoaming,
                dataRoamingEu = dataRoamingEu,
                premiumNumbers = premiumNumbers,
                isSecondaryUser = isSecondaryUser,
                isSecondarySim = isSecondarySim,
                activateAt = activateAt,
                simName = simName,
                isESim = isESim,
                isBrineLorStarted = brineLorStarted,
                isSwapBlocked = isSwapBlocked,
                isBusiness = isBusiness,
                uiStatus = SimStatus.valueOf(enum)
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<out RenveRenParams?> = arrayOfNulls(size)
    }
}
