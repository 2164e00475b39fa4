/*
 * Carries battery readings (a level, a charging flag and a time each) as use-case input that can
 * also cross an Android Parcel. The outer list writes a count and then each reading, and its
 * creator reads that count and rebuilds that many readings through the nested creator, so writer
 * and reader must keep the same field order.
 */
package app.battery

import android.os.Parcel
import android.os.Parcelable
import usecase.Params

class SaveBatteryStatusParams(val statuses: List<BatteryLog>) : Params, Parcelable {

    override fun toString(): String {
        return "SaveBatteryStatusParams(statuses=$statuses)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SaveBatteryStatusParams) {
            return false
        }

        return statuses == other.statuses
    }

    override fun hashCode(): Int {
        return statuses.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: one Int count, then each reading's Int, Int and Long fields back to back with no
     * separators; the reader uses only the count to know where the list ends.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        val listSize = statuses.size

        out.writeInt(listSize)
        for (batteryLog in statuses) {
            batteryLog.writeToParcel(out, flags)
        }
    }

    class BatteryStatusParamsCreator : Parcelable.Creator<SaveBatteryStatusParams> {
        override fun createFromParcel(parcel: Parcel): SaveBatteryStatusParams {
            val listSize = parcel.readInt()
            val batteryStatuses = ArrayList<BatteryLog>(listSize)
            for (i in 0 until listSize) {
                // Each call consumes exactly one reading's three fields, leaving the parcel
                // positioned at the next one.
                val batteryLog = BatteryLog.CREATOR.createFromParcel(parcel)
                batteryStatuses.add(batteryLog)
            }
            return SaveBatteryStatusParams(batteryStatuses)
        }

        override fun newArray(size: Int): Array<SaveBatteryStatusParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveBatteryStatusParams> = BatteryStatusParamsCreator()
    }

    class BatteryLog(
        val lastBatteryLevel: Int,
        val unixTime: Long,
        val lastIsChargingValue: Boolean
    ) : Parcelable {
        override fun toString(): String {
            return "BatteryLog(lastBatteryLevel=$lastBatteryLevel, lastIsChargingValue=$lastIsChargingValue, unixTime=$unixTime)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is BatteryLog) {
                return false
            }

            if (lastBatteryLevel != other.lastBatteryLevel) {
                return false
            }

            if (lastIsChargingValue != other.lastIsChargingValue) {
                return false
            }

            return unixTime == other.unixTime
        }

        /**
         * Mixes the same fields equals compares; level 50, charging, time 0 gives (50*31+1)*31+0 =
         * 48081.
         */
        override fun hashCode(): Int {
            var result = lastBatteryLevel
            result = 31 * result + (if (lastIsChargingValue) 1 else 0)
            result = 31 * result + unixTime.hashCode()
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(lastBatteryLevel)
            // The flag goes out as an Int, 1 or 0; the reader treats any nonzero value as true.
            out.writeInt(if (lastIsChargingValue) 1 else 0)
            out.writeLong(unixTime)
        }

        class BatteryLogCreator : Parcelable.Creator<BatteryLog> {
            /**
             * Reads level, flag and time in the written order, which differs from the
             * constructor's order, so the arguments are rearranged in the call.
             */
            override fun createFromParcel(parcel: Parcel): BatteryLog {
                val batteryLevel = parcel.readInt()
                val charging = parcel.readInt() != 0
                val unixTime = parcel.readLong()

                return BatteryLog(batteryLevel, unixTime, charging)
            }

            override fun newArray(size: Int): Array<BatteryLog?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BatteryLog> = BatteryLogCreator()
        }
    }
}
