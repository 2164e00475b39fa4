/*
 * On cart success, this clears the order repository and then emits ClearEffect to the view.
 */
package app.offers2

class ClearStateHandler(private val viewModel: OffersViewModel) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        viewModel.orderRepository.clear()
        viewModel.emitViewEffect(OffersViewModel.OffersEffect.ClearEffect)
    }
}
