/*
 * On a failed change request, calls resetState and then shows that service's generic, non-pending
 * error.
 */
package app.networkservices

import domain.AppError

class SetNetworkServiceFailureHandler(
    private val viewModel: EditNetworkServicesViewModel,
    private val serviceType: EditNetworkServicesViewModel.ServiceType,
) : (AppError) -> Unit {

    override fun invoke(failure: AppError) {
        viewModel.resetState()
        viewModel.showError(serviceType, false)
    }
}
