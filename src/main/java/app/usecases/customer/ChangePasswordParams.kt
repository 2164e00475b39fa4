package app.usecases.customer

import app.core.Params

/**
 * Both passwords travel as given, with no checks or trimming here.
 */
data class ChangePasswordParams(
    val oldPassword: String,
    val newPassword: String,
) : Params
