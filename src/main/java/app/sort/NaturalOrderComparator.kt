/*
 * Orders values by their own compareTo; reversed returns the ReverseOrderComparator singleton
 * rather than a wrapper.
 */
package app.sort

object NaturalOrderComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
