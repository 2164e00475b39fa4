/*
 * Declares a four-argument function type whose method l returns R.
 */
package fi

interface r_2<P1, P2, P3, P4, R> : Function<R> {
    fun l(first: P1, second: P2, third: P3, fourth: P4): R
}
