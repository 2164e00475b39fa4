/*
 * Emits a ShowDatePicker view effect on AboutVillageViewModel, opened at the given date.
 */
package app.village

import java.time.LocalDate

class DateSelectedHandler(
    private val viewModel: AboutVillageViewModel
) : (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {

        viewModel.emitViewEffect(AboutVillageViewModel.Effect.ShowDatePicker(date))
    }
}
