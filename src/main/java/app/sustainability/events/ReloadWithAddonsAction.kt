/*
 * Retry action that fetches the portfolio projects again and hands the result, together with the
 * areThereAddonsToConnect flag it was built with, to ProjectsResultFold. Unlike
 * ReloadProjectsAction, it never reloads village projects.
 */
package app.sustainability.events

import androidx.lifecycle.viewModelScope
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel

/** Retry action that reloads projects. Delegates to [SustainabilityMainViewModel]. */
class ReloadWithAddonsAction(
    private val viewModel: SustainabilityMainViewModel,
    private val areThereAddonsToConnect: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.getPortfolioProjects.run(
            scope = viewModel.viewModelScope,
            params = null,
            onResult = ProjectsResultFold(viewModel, areThereAddonsToConnect),
        )
    }
}
