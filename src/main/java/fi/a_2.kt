/*
 * Declares a function type whose no-argument method c returns R.
 */
package fi

interface a_2<R> : Function<R> {
    fun c(): R
}
