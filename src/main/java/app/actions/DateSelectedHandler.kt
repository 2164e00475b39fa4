/*
 * Success callback that turns a received date into an OpenUsageHistory view effect.
 */
package app.actions

import java.time.LocalDate

class DateSelectedHandler(private val viewModel: ProjectsViewModel) :
    (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {
        viewModel.emitViewEffect(OpenUsageHistory(date))
    }

}
