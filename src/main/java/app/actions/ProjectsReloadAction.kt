/*
 * Retry callback rerunning projectsReload with the captured animate flag.
 */
package app.actions

class ProjectsReloadAction(
    private val viewModel: ProjectsViewModel,
    private val animate: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.projectsReload(animate)
    }

}
