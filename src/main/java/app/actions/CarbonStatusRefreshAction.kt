/*
 * Retry callback rerunning loadCarbonStatus with the captured animate flag.
 */
package app.actions

class CarbonStatusRefreshAction(
    private val viewModel: ProjectsViewModel,
    private val animate: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.loadCarbonStatus(animate)
    }

}
