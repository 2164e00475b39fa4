/*
 * Holds one customer product UUID and the option UUIDs that AddAddonListUseCase sends together.
 */
package app.domain.addons

import usecase.Params

data class AddAddonListParams(
    val customerProductUuid: String,
    val optionUuids: List<String>
) : Params
