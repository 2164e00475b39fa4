package app.village

import app.domain.addons.Result

class ContentLoadHandler(
    private val viewModel: AboutVillageViewModel
) : (Result) -> Unit {

    override fun invoke(it: Result) {

        // On failure shows the default error; on success opens the date picker.
        it.fold(DefaultErrorHandler(viewModel),
            DateSelectedHandler(viewModel)
        )
    }
}
