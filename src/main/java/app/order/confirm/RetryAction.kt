/*
 * Zero-argument retry callback that resubmits the stored email through the view model.
 */
package app.order.confirm

class RetryAction(
    private val viewModel: ChangeEmailViewModel,
    private val email: String,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.submitEmail(email)
    }
}
