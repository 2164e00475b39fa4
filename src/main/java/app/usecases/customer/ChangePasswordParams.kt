/*
 * Input for the password change use case: the current and the replacement passwords.
 */
package app.usecases.customer

import usecase.Params

data class ChangePasswordParams(
    val oldPassword: String,
    val newPassword: String,
) : Params
