/*
 * A two-case outcome type whose helpers all route through fold, so exactly one branch runs.
 */
package domain

/**
 * Outcome of a use case: [Failure] on the left with the error, [Success] on the right with the
 * value.
 */
sealed class Result<out E, out T> {
    data class Success<out T>(val value: T) : Result<Nothing, T>()
    data class Failure<out E>(val error: E) : Result<E, Nothing>()

    fun <R> fold(ifLeft: (E) -> R, ifRight: (T) -> R): R = when (this) {
        is Failure -> ifLeft(error)
        is Success -> ifRight(value)
    }

    /**
     * action, handle and either all end in fold with Unit callbacks, so exactly one of the two
     * callbacks runs.
     */
    fun action(failure: (E) -> Unit, success: (T) -> Unit) = handle(failure, success)

    fun handle(failure: (E) -> Unit, success: (T) -> Unit) {
        fold(failure, success)
    }

    fun either(onError: (E) -> Unit, onSuccess: (T) -> Unit) {
        fold(onError, onSuccess)
    }
}
