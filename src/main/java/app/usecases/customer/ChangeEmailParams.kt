package app.usecases.customer

import app.usecases.Params

/**
 * Holds the new email address and the noSendEmail flag for the request.
 */
data class ChangeEmailParams(
    val email: String,
    val noSendEmail: Boolean
) : Params
