/*
 * Defines a closed set of events that can travel through an Android Parcel, for example inside an
 * Intent or Bundle. Each subtype writes its properties in a fixed order, and its nested Creator
 * reads them back in that same order to rebuild an equal instance. Booleans travel as ints, and
 * the two data objects write one placeholder int that their creators read and discard. Each
 * subtype exposes a static CREATOR field for unparcelling.
 */
package app.sim2

import android.os.Parcel
import android.os.Parcelable

sealed class BrineLorEvent: Parcelable {

    data class NeedToOpenLorreDex(
        val simUuid: String,
        val isParentESim: Boolean,
        val isAdditionalSim: Boolean,
        val msisdn: String,
        val isSwapBlocked: Boolean
    ): BrineLorEvent() {
        override fun describeContents() = 0

        /**
         * A Parcel keeps no field names, so this order must match the reads in createFromParcel
         * exactly; for example, swapping the two string writes would put the msisdn into simUuid.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(simUuid)
            out.writeInt(if (isParentESim) 1 else 0)
            out.writeInt(if (isAdditionalSim) 1 else 0)
            out.writeString(msisdn)
            out.writeInt(if (isSwapBlocked) 1 else 0)
        }

        class NeedToOpenLorreDexCreator : Parcelable.Creator<NeedToOpenLorreDex> {
            /**
             * Any nonzero int reads as true; !! makes a null string slot fail right away instead
             * of leaving null in a non-null property.
             */
            override fun createFromParcel(parcel: Parcel) = NeedToOpenLorreDex(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            /**
             * Parcel uses this to size arrays when unparcelling arrays of this type; every slot
             * starts null.
             */
            override fun newArray(size: Int) = arrayOfNulls<NeedToOpenLorreDex?>(size)
        }

        companion object {
            @JvmField final val CREATOR = NeedToOpenLorreDexCreator()
        }
    }
    data class NeedToOpenSimManage(val simUuid: String): BrineLorEvent() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(simUuid)
        }

        class NeedToOpenSimManageCreator: Parcelable.Creator<NeedToOpenSimManage> {
            override fun createFromParcel(parcel: Parcel) = NeedToOpenSimManage(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<NeedToOpenSimManage?>(size)
        }

        companion object {
            @JvmField final val CREATOR = NeedToOpenSimManageCreator()
        }
    }
    data object NeedToUpdateSimCards: BrineLorEvent() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The object has no state; this placeholder is written only so the creator has a
            // matching int to consume.
            out.writeInt(1)
        }

        class NeedToUpdateSimCardsCreator: Parcelable.Creator<NeedToUpdateSimCards> {
            override fun createFromParcel(parcel: Parcel): NeedToUpdateSimCards {
                // Reading the placeholder keeps the parcel position in step with what was written,
                // and the same singleton is returned regardless of its value.
                parcel.readInt()
                return NeedToUpdateSimCards
            }
            override fun newArray(size: Int) = arrayOfNulls<NeedToUpdateSimCards?>(size)
        }

        @JvmField val CREATOR = NeedToUpdateSimCardsCreator()
    }
    data class NeedToUpdateSimCardsWithSustainability(val needToUpdate: Boolean): BrineLorEvent() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // true is written as 1 and false as 0; the creator treats any nonzero value as true.
            out.writeInt(if (needToUpdate) 1 else 0)
        }

        class NeedToUpdateSimCardsWithSustainabilityCreator : Parcelable.Creator<NeedToUpdateSimCardsWithSustainability> {
            override fun createFromParcel(parcel: Parcel) = NeedToUpdateSimCardsWithSustainability(
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<NeedToUpdateSimCardsWithSustainability?>(size)
        }

        companion object {
            @JvmField
            val CREATOR = NeedToUpdateSimCardsWithSustainabilityCreator()
        }
    }
    data class SimNameChanged(val uuid: String, val simCardName: String): BrineLorEvent() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The creator reads uuid first and simCardName second, so both sides must keep this
            // order.
            out.writeString(uuid)
            out.writeString(simCardName)
        }

        class SimNameChangedCreator : Parcelable.Creator<SimNameChanged> {
            override fun createFromParcel(parcel: Parcel) = SimNameChanged(
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<SimNameChanged?>(size)
        }

        companion object {
            @JvmField
            val CREATOR = SimNameChangedCreator()
        }
    }
    data object PasswordChanged: BrineLorEvent() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class PasswordChangedCreator : Parcelable.Creator<PasswordChanged> {
            override fun createFromParcel(parcel: Parcel): PasswordChanged {
                // Consumes the placeholder written by writeToParcel, mirroring
                // NeedToUpdateSimCards.
                parcel.readInt()
                return PasswordChanged
            }

            override fun newArray(size: Int) = arrayOfNulls<PasswordChanged?>(size)
        }

        @JvmField
        val CREATOR = PasswordChangedCreator()
    }
    data class BrineLorCompleted(val uuid: String): BrineLorEvent() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(uuid)
        }

        class BrineLorCompletedCreator : Parcelable.Creator<BrineLorCompleted> {
            override fun createFromParcel(parcel: Parcel) = BrineLorCompleted(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<BrineLorCompleted?>(size)
        }
    
        companion object {
            @JvmField final val CREATOR = BrineLorCompletedCreator()
        }
    }
}
