/*
 * Params in two shapes: one keyed by a SIM UUID and a flag, one by incompatible addon IDs.
 */
package app.domain.addons

import usecase.Params

sealed interface SimRequest : Params {
    data class ForSim(val simUuid: String, val addonsForActivatedSimCardOnly: Boolean) : SimRequest
    data class ForOrder(val incompatibleAddonsIds: List<Long>) : SimRequest
}
