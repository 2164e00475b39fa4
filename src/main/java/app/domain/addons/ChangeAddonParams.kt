/*
 * Input for ChangeAddonUseCase: isActivation picks activate or deactivate; name, price, type and
 * screenNameForAnalytics feed analytics only.
 */
package app.domain.addons

import addons2.RecycleAddon
import usecase.Params

data class ChangeAddonParams(
    val isActivation: Boolean,
    val customerProductUuid: String,
    val optionUuid: String,
    val name: String,
    val price: Double,
    val type: RecycleAddon.AddonType?,
    val screenNameForAnalytics: String
) : Params
