/*
 * Reacts to any AppError by emitting a ShowError effect with the generic default error text; the
 * error's own details are not used.
 */
package app.village

import domain.AppError
import be.undo.app.R

class DefaultErrorHandler(
    private val viewModel: AboutVillageViewModel
) : (AppError) -> Unit {

    override fun invoke(it: AppError) {


        viewModel.emitViewEffect(
            AboutVillageViewModel.Effect.ShowError(
                viewModel.strings.getString(
                    R.string.default_error_text
                )
            )
        )
    }
}
