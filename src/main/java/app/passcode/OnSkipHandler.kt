/*
 * Turns a skip into a ShowDialog effect on the view model.
 */
package app.passcode

class OnSkipHandler(
    private val viewModel: PasscodeViewModel,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        viewModel.uiEffect(PasscodeViewModel.NavigationAction.ShowDialog(null, false, null))
    }
}
