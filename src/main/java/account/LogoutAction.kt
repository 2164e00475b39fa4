/*
 * Retries logout and serves as the confirm callback of the logout error prompt.
 */
package account

class LogoutAction(
    private val viewModel: FinishOrderViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.logout()
    }
}
