/*
 * Outcome of an operation: success, failure or alert.
 */
package app.types

enum class OperationStatus {
    SUCCESS,
    FAILURE,
    ALERT
}
