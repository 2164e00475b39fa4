/*
 * Handles a failed projects fetch by showing the error with a ReloadWithAddonsAction retry. That
 * retry carries the same addon flag, so retrying repeats the fetch under the same conditions.
 */
package app.sustainability.events

import domain.AppError
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel

/** Reload-with-addons fetch error handler. Delegates to [SustainabilityMainViewModel]. */
class ReloadWithAddonsErrorHandler(
    private val viewModel: SustainabilityMainViewModel,
    private val areThereAddonsToConnect: Boolean,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        SustainabilityMainViewModel.showError(viewModel, error, ReloadWithAddonsAction(viewModel, areThereAddonsToConnect))
    }
}
