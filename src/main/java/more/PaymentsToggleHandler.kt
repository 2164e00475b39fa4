/*
 * Receives the secondary-user flag, clears the view state, and hides the payments entry for
 * secondary users.
 */
package more

class PaymentsToggleHandler(private val viewModel: MoreViewModel) : (Boolean) -> Unit {
    override fun invoke(isSecondaryUser: Boolean) {
        viewModel.resetState()
        viewModel.postAction(PaymentsVisibilityAction(!isSecondaryUser))
    }
}
