/*
 * Turns a switch value into a PasscodeToggled event that carries the opposite value, so true sends
 * false.
 */
package app.settings

class BiometricSwitchHandler(
    private val fragment: SettingsFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val enabled = value as Boolean
        fragment.viewModel.handleViewEvent(
            SettingsViewModel.SettingsEvent.PasscodeToggled(!enabled)
        )
    }
}
