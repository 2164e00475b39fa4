/*
 * Declares a one-argument function type whose method h returns R.
 */
package fi

interface l_2<P1, R> : Function<R> {
    fun h(view: P1): R
}
