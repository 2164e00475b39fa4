/*
 * Immutable snapshot of four connection flags; data-class equality compares all of them.
 */
package network

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)
