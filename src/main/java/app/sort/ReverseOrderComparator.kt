/*
 * Swaps the arguments to invert natural order; reversed returns NaturalOrderComparator, so
 * reversing twice restores it.
 */
package app.sort

object ReverseOrderComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
