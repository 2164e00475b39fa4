/*
 * A retry action that runs viewModel.fetchAddons again, offered by ShowErrorHandler's
 * confirmation.
 */
package app.order2

class FetchAddonsAction(private val viewModel: SimOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchAddons()
    }
}
