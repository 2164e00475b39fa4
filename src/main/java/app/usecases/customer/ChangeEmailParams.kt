/*
 * Carries the new email address and a Boolean flag sent with it.
 */
package app.usecases.customer

import usecase.Params

data class ChangeEmailParams(
    val email: String,
    val noSendEmail: Boolean
) : Params
