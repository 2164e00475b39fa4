/*
 * Retry action that reloads SIM addons, passing the captured message along.
 */
package addon.manage

internal class ErrorMessageAction(
    private val viewModel: AddonsViewModel,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        viewModel.loadSimAddons(message)
    }
}
