/*
 * Holds the single push-notification setting to send to the server.
 */
package app.usecases.customer

import usecase.Params

data class ChangeHasPushEnabledParams(
    val hasPushEnabled: Boolean,
) : Params
