/*
 * Functional interface turning an argument of type A into a result R, so a lambda can implement
 * it.
 */
package app.screens

fun interface Creator<A, R> {
    fun create(argument: A): R
}
