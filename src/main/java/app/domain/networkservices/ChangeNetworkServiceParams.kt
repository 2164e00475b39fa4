/*
 * Input for ChangeNetworkServiceUseCase: the product, the service name and its new checked state.
 */
package app.domain.networkservices

import usecase.Params

data class ChangeNetworkServiceParams(
    val productUuid: String,
    val networkServiceName: String,
    val isChecked: Boolean
) : Params
