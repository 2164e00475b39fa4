package app.village

import app.domain.addons.Result

class ReminderLoadHandler(
    private val viewModel: VillageMapViewModel
) : (Result) -> Unit {

    override fun invoke(it: Result) {

        // On failure shows the reminder error; on success passes the projects on to
        // ProjectsLoadedHandler.
        it.fold(ReminderErrorHandler(viewModel),
            ProjectsLoadedHandler(viewModel))
    }
}
