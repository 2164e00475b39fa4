/*
 * Same as SubmitEmailAction: calls submitEmail with the captured email.
 */
package app.order.confirm

internal class SubmitEmailRetry(
    private val viewModel: ChangeEmailViewModel,
    private val email: String
) : () -> Unit {
    override fun invoke() {
        viewModel.submitEmail(email)
    }
}
