package addons

import addons2.RecycleAddon
import result.Result

/**
 * Routes a load result to ErrorRefreshHandler on failure or CustomerLoadHandler with these items
 * on success.
 */
class AddonsListBuilder(
    private val viewModel: AddonsPresenter,
    private val items: List<RecycleAddon>
) : (Result) -> Unit {

    override fun invoke(result: Result) {
        result.fold(
            onError = ErrorRefreshHandler(viewModel),
            onSuccess = CustomerLoadHandler(viewModel, items)
        )
    }
}
