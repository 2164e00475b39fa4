package app.confirmemail

import app.domain.base.Params

/**
 * A null token is sent to the service as an empty string.
 */
data class ConfirmEmailParams(val token: String?) : Params
