/*
 * On a successful customer load, ends loading, installs the addons from Init, stores the msisdn
 * uuid and posts a UI update. If the details are missing, msisdn is left null.
 */
package addons

import addons2.RecycleAddon
import addons2.hasSelectedAddon
import app.usecases.customer.CustomerSettings

class CustomerLoadHandler(
    val presenter: AddonsPresenter,
    val addons: List<RecycleAddon>,
) : (CustomerSettings) -> Unit {
    override fun invoke(result: CustomerSettings) {
        presenter.resetState()
        presenter.addons = addons
        val customer = result.customer
        presenter.msisdn = customer.details?.msisdn?.uuid
        presenter.postAction(UpdateUiState(addons, addons.hasSelectedAddon()))
    }
}
