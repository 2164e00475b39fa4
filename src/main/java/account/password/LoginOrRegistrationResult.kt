/*
 * Outcome of a checkpoint request: a login carrying the customer's checkpoint data, or a
 * registration with none.
 */
package account.password

import app.usecases.customer.CustomerCheckpoints

sealed interface LoginOrRegistrationResult {
    data class Login(val checkpointsData: CustomerCheckpoints) : LoginOrRegistrationResult
    data object Registration : LoginOrRegistrationResult
}
