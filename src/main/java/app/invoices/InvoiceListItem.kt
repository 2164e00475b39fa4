/*
 * Models the rows of an invoice list as one sealed hierarchy: invoice rows, date rows, one shared
 * empty placeholder and a title row. Each row carries an id for the Identifiable contract and a
 * type whose typeId gives an integer per row kind. Item and Date define value equality by hand, so
 * two rows built from the same fields compare equal and hash alike.
 */
package app.invoices

import app.ui.base.Identifiable
import java.time.LocalDate

sealed class InvoiceListItem(
    override open val id: Long,
    val type: InvoiceListItemType
) : Identifiable {

    class Item(
        override val id: Long,
        val invoiceNumber: String,
        val targetMonth: String,
        val cost: Double
    ) : InvoiceListItem(id, InvoiceListItemType.ITEM) {

        override fun toString(): String {
            return "Item(id=$id, invoiceNumber=$invoiceNumber, targetMonth=$targetMonth, cost=$cost)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (id != other.id) return false
            if (invoiceNumber != other.invoiceNumber) return false
            if (targetMonth != other.targetMonth) return false

            // The cost is compared with compareTo instead of == on the two doubles.
            return cost.compareTo(other.cost) == 0
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + invoiceNumber.hashCode()
            result = 31 * result + targetMonth.hashCode()
            result = 31 * result + cost.hashCode()
            return result
        }
    }

    class Date(
        override val id: Long,
        val date: LocalDate?
    ) : InvoiceListItem(id, InvoiceListItemType.DATE) {

        override fun toString(): String {
            return "Date(id=$id, date=$date)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Date) return false

            if (id != other.id) return false
            if (date != other.date) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // A null date hashes as 0, so two Date rows with the same id and null dates are equal
            // and hash alike.
            result = 31 * result + (date?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Empty and Title use the fixed ids -2 and -1, so they never share an id with each other.
     * Empty is one shared object, while each Title is a new instance that is equal only to itself.
     */
    object Empty : InvoiceListItem(-2, InvoiceListItemType.EMPTY)

    class Title : InvoiceListItem(-1, InvoiceListItemType.TITLE)

    /**
     * typeId numbers the row kinds 0 to 3 in the order they are declared.
     */
    enum class InvoiceListItemType(val typeId: Int) {

        TITLE(0),
        EMPTY(1),
        DATE(2),
        ITEM(3)
    }
}
