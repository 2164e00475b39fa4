/*
 * Holds the display values for one SIM in an order list: tariff, allowances, eSIM flag, optional
 * port number and add-ons, a short description and a marking flag. Equality compares all thirteen
 * fields, and the hash combines the same fields. Two instances built from equal values are
 * therefore equal and hash alike.
 */
package app.orders2

import app.ui.base.Identifiable

class RecycleOrderSim(
    override val id: Long,
    val position: Int,
    val tariffName: String,
    val gigabytes: Int,
    val minutes: Int,
    val smsCount: Int,
    val kilograms: Int,
    val tree: Int,
    val isESim: Boolean,
    val portNumber: String?,
    val addons: String?,
    val shortDesc: String,
    val isTariffMarked: Boolean
) : Identifiable {

    override fun toString(): String {
        return "RecycleOrderSim(id=$id, position=$position, tariffName=$tariffName, gb=$gigabytes, min=$minutes, sms=$smsCount, kg=$kilograms, tree=$tree, isESim=$isESim, portNumber=$portNumber, addons=$addons, shortDesc=$shortDesc, isTariffMarked=$isTariffMarked)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecycleOrderSim) return false

        if (id != other.id) return false
        if (position != other.position) return false
        if (tariffName != other.tariffName) return false
        if (gigabytes != other.gigabytes) return false
        if (minutes != other.minutes) return false
        if (smsCount != other.smsCount) return false
        if (kilograms != other.kilograms) return false
        if (tree != other.tree) return false
        if (isESim != other.isESim) return false
        // portNumber and addons are nullable, and == treats two nulls as equal.
        if (portNumber != other.portNumber) return false
        if (addons != other.addons) return false
        if (shortDesc != other.shortDesc) return false
        if (isTariffMarked != other.isTariffMarked) return false

        return true
    }

    /**
     * The hash folds in each field in the same order as equals, using multiplier 31. Int fields
     * are added as they are, Booleans count as 1 or 0, and null strings count as 0. For example,
     * id 1 and position 2 give 1*31+2 = 33 before tariffName is folded in.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + position
        result = 31 * result + tariffName.hashCode()
        result = 31 * result + gigabytes
        result = 31 * result + minutes
        result = 31 * result + smsCount
        result = 31 * result + kilograms
        result = 31 * result + tree
        result = 31 * result + (if (isESim) 1 else 0)
        result = 31 * result + (portNumber?.hashCode() ?: 0)
        result = 31 * result + (addons?.hashCode() ?: 0)
        result = 31 * result + shortDesc.hashCode()
        result = 31 * result + (if (isTariffMarked) 1 else 0)
        return result
    }
}
