/*
 * Routes the language result: errors go to LanguagesErrorHandler and the list to
 * LanguagesLoadedHandler, and both go on to spending limits.
 */
package app.order2

import app.picker.PickerItem
import domain.Result
import domain.AppError

class LanguagesResultHandler(private val viewModel: SimOrderViewModel) :
    (Result<AppError, List<PickerItem>>) -> Unit {
    override fun invoke(languages: Result<AppError, List<PickerItem>>) {
        languages.fold(
            LanguagesErrorHandler(viewModel),
            LanguagesLoadedHandler(viewModel)
        )
    }
}
