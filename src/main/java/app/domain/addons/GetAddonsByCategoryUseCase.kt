/*
 * Resolves the addon list for a SIM request by branching on the two SimRequest variants, and turns
 * any thrown exception into a Failure. ForOrder fetches every addon and maps it directly. ForSim
 * logs in with the stored session token and finds the SIM by uuid in the customer and order
 * products. It merges their option uuids, pending keys and incompatible ids, then keeps addons
 * that are compatible or already active. Both paths end in AddonsMapping.toAddons.
 */
package app.domain.addons

import addons2.Addon
import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase
import app.mapping.AddonsMapping

class GetAddonsByCategoryUseCase(
    private val loginRepository: CustomerApi,
    private val addonsRepository: AccountService,
    private val simRepository: PreferencesRepository,
) : UseCase<SimRequest, List<Addon>>() {
    override suspend fun run(params: SimRequest): Result<AppError, List<Addon>> = try {
        val addons = when (params) {
            is SimRequest.ForOrder -> filterAddonsByUuid(params)
            is SimRequest.ForSim -> buildCategoryAddons(params)
        }
        Result.Success(addons)
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }

    private suspend fun filterAddonsByUuid(
        params: SimRequest.ForOrder,
    ): List<Addon> {
        // Keeps addons whose externalId is not in the list, so ForOrder excludes the listed ids rather
        // than selecting them.
        val addons = addonsRepository.getAddons().response.filter { !params.incompatibleAddonsIds.contains(it.externalId) }
        return AddonsMapping.toAddons(addons)
    }

    private suspend fun buildCategoryAddons(
        params: SimRequest.ForSim,
    ): List<Addon> {
        val localLogin = loginRepository.login(simRepository.getSessionToken() ?: "").response
        // If no customer product has this uuid, customerSub is null and every customer-derived
        // list below collapses to empty through orEmpty.
        val customerSub = localLogin?.customerProduct?.firstOrNull { it.uuid == params.simUuid }
        val customerSimOptions = customerSub?.optionUuids.orEmpty()
        val pendingAddons = customerSub?.pendingState?.addons?.map { it.key }.orEmpty()
        val orderSimOptions = localLogin?.orderProduct?.firstOrNull { it.uuid == params.simUuid }?.optionUuids.orEmpty()
        val customerIncompatibleAddons = customerSub?.offer?.incompatibleIds.orEmpty()
        val orderIncompatibleAddons = localLogin?.orderProduct?.firstOrNull { it.uuid == params.simUuid }?.offer?.incompatibleIds.orEmpty()
        // Order and customer options are merged and duplicates dropped, e.g. order [a, b] plus
        // customer [b, c] gives [a, b, c].
        val totalSimOptions = (orderSimOptions + customerSimOptions).distinct()
        // This list is not deduplicated, which is harmless because it is only used with contains.
        val incompatibleAddons = orderIncompatibleAddons + customerIncompatibleAddons

        val networkAddons = when {
            // With addonsForActivatedSimCardOnly and no matching customer product, no addons are fetched and
            // the result is empty.
            customerSub == null && params.addonsForActivatedSimCardOnly -> emptyList()
            else -> addonsRepository.getAddons().response
        }

        // Incompatibility is checked by externalId but activation by uuid, e.g. an addon with
        // externalId X listed as incompatible and uuid U in totalSimOptions is still kept.
        val filteredAddons = networkAddons.filter { addon ->
            val isIncompatible = incompatibleAddons.contains(addon.externalId)
            val isActivated = totalSimOptions.contains(addon.uuid)

            // Include addon if:
            // 1. It's NOT incompatible, OR
            // 2. It IS incompatible BUT it's already activated
            !isIncompatible || isActivated
        }

        // Unlike the ForOrder path, the mapper also receives the activation, pending and
        // incompatible lists.
        return AddonsMapping.toAddons(
            response = filteredAddons,
            activatedAddons = totalSimOptions,
            pendingAddons = pendingAddons,
            incompatibleAddons = incompatibleAddons,
        )
    }
}
