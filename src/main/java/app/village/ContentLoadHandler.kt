/*
 * Splits a date Result for AboutVillageViewModel: an AppError goes to DefaultErrorHandler, a
 * LocalDate to DateSelectedHandler.
 */
package app.village

import domain.Result
import domain.AppError

class ContentLoadHandler(
    private val viewModel: AboutVillageViewModel
) : (Result<AppError, java.time.LocalDate>) -> Unit {

    override fun invoke(it: Result<AppError, java.time.LocalDate>) {

        it.fold(DefaultErrorHandler(viewModel),
            DateSelectedHandler(viewModel)
        )
    }
}
