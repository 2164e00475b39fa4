/*
 * Routes a customer settings result through fold, with ErrorRefreshHandler for the ifLeft branch
 * and CustomerLoadHandler, given the presenter and current items, for ifRight.
 */
package addons

import addons2.RecycleAddon
import domain.Result
import domain.AppError

class AddonsListBuilder(
    private val viewModel: AddonsPresenter,
    private val items: List<RecycleAddon>
) : (Result<AppError, app.usecases.customer.CustomerSettings>) -> Unit {

    override fun invoke(result: Result<AppError, app.usecases.customer.CustomerSettings>) {
        result.fold(
            ifLeft = ErrorRefreshHandler(viewModel),
            ifRight = CustomerLoadHandler(viewModel, items)
        )
    }
}
