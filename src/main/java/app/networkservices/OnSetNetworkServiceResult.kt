package app.networkservices

import app.networkservices.EditNetworkServicesViewModel.ServiceType

class OnSetNetworkServiceResult(
    private val viewModel: EditNetworkServicesViewModel,
    private val serviceType: EditNetworkServicesViewModel.ServiceType,
    private val enabled: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        viewModel.resetState()
        if (result) {
            // The new entry is listed first, so an existing entry for the same key in pending wins
            // on plus; e.g. {data_roaming=true} plus {data_roaming=false} keeps false.
            viewModel.pending = mapOf(serviceType.typeName to enabled)
                .plus(viewModel.pending ?: emptyMap())

            // The local value is only updated when the change was accepted, so Idle reports it as
            // a change.
            when (serviceType) {
                ServiceType.DATA_ROAMING -> viewModel.dataRoaming = enabled

                ServiceType.DATA_ROAMING_EU -> viewModel.dataRoamingEu = enabled

                ServiceType.PREMIUM_SERVICES -> viewModel.premiumNumbers = enabled
            }
        } else {
            // A false result leaves pending and values untouched and shows the generic,
            // non-pending error.
            viewModel.showError(serviceType, false)
        }
    }
}
