/*
 * Success branch after logout: ignores the Unit value and emits GoLogout navigation.
 */
package app.passcode

import app.passcode.PasscodeViewModel.NavigationAction
import kotlin.Unit

internal class DismissEffectLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        viewModel.uiEffect(NavigationAction.GoLogout)
    }
}
