/*
 * On successful logout, emits NavigateHomeEffect, which FinishOrderFragment turns into a
 * root-screen change.
 */
package account

class LogoutSuccessHandler(
    private val viewModel: FinishOrderViewModel
) : (Unit) -> Unit {

    override fun invoke(result: Unit) {
        viewModel.emitViewEffect(FinishOrderViewModel.FinishOrderEffect.NavigateHomeEffect)
    }
}
