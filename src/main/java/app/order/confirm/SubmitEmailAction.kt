/*
 * When invoked, submits the captured email again through submitEmail.
 */
package app.order.confirm

internal class SubmitEmailAction(
    private val viewModel: ChangeEmailViewModel,
    private val email: String
) : () -> Unit {
    override fun invoke() {
        viewModel.submitEmail(email)
    }
}
