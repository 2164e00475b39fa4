/*
 * Reruns the email availability check for the email captured at construction.
 */
package app.registration.email

class RetryFromSubmitError(
    private val viewModel: EnterEmailViewModel,
    private val email: String
) : () -> Unit {
    override fun invoke() {
        viewModel.checkEmailAvailability(email)
    }
}
