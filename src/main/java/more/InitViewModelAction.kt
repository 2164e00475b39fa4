/*
 * Lets a retry button rerun MoreViewModel.init, which repeats the payments-visibility check.
 */
package more

class InitViewModelAction(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.init()
    }
}
