/*
 * Result callback that, whatever result arrives, posts CloseAction through the given
 * PromoPresenter.
 */
package ui.promo

import domain.Result

internal class CloseHandler(private val presenter: PromoPresenter) : (Result<*, *>) -> Unit {

    override fun invoke(result: Result<*, *>) {
        presenter.postAction(CloseAction)
    }
}
