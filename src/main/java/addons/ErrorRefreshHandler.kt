/*
 * Failure handler for the customer load that only resets the presenter state.
 */
package addons

import domain.AppError

class ErrorRefreshHandler(
    val presenter: AddonsPresenter,
) : (AppError) -> Unit {
    override fun invoke(throwable: AppError) {
        presenter.resetState()
    }
}
