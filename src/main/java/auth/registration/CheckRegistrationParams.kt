package auth.registration

import usecase.Params

/**
 * Constructor params for check if a user is already registered in the app.
 */
data class CheckRegistrationParams(val login: String) : Params
