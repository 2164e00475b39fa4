/*
 * Groups registration status, whether an email is still needed, and checkpoint data.
 */
package app.itsme

import app.usecases.customer.CustomerCheckpoints

data class ItsMeData(
    val isRegistered: Boolean,
    val needToFillOutEmail: Boolean,
    val checkpointsData: CustomerCheckpoints,
)
