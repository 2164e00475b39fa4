/*
 * Declares a three-argument function type whose method g returns R.
 */
package fi

interface q<P1, P2, P3, R> : Function<R> {
    fun g(first: P1, second: P2, third: P3): R
}
