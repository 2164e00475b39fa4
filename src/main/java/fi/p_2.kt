/*
 * Declares a two-argument function type whose method o returns R.
 */
package fi

interface p_2<P1, P2, R> : Function<R> {
    fun o(first: P1, second: P2): R
}
