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
            // The new entry is listed last, so it replaces an existing entry for the same key in
            // pending on plus; e.g. {data_roaming=false} plus {data_roaming=true} keeps true.
            viewModel.pending = (viewModel.pending ?: emptyMap())
                .plus(mapOf(serviceType.typeName to enabled))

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
