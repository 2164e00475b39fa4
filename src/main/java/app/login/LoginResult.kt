/*
 * Holds the login success flag and customer checkpoints from the login response.
 */
package app.login

import app.usecases.customer.CustomerCheckpoints

data class LoginResult(
    val isSuccess: Boolean,
    val checkpointsData: CustomerCheckpoints
)
