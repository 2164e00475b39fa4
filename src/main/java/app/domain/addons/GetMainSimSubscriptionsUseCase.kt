/*
 * Logs in with the stored session token, saves the customer, then looks up the main SIM using the
 * uuid under the customer's msisdn details. If no customer product matches, it returns only the
 * matching order product's options, with zero totals. Otherwise it sums green totals and returns
 * the main SIM's uuid, subscriptions and pending addons.
 */
package app.domain.addons

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

/**
 * Fetches the main SIM subscriptions and the customer's green totals.
 */
class GetMainSimSubscriptionsUseCase(
    private val loginRepository: CustomerApi,
    private val simRepository: PreferencesRepository,
) : UseCase<Params, MainSimSubscriptions>() {

    override suspend fun run(params: Params): Result<AppError, MainSimSubscriptions> = try {
        val login = loginRepository.login(simRepository.getSessionToken() ?: "").response
        // Plain let, not ?.let, so saveCustomer is called even when login or customer is null and
        // then receives null.
        login?.customer.let { simRepository.saveCustomer(it) }


        var customerTreesTotal = 0.0
        var customerMoneyTotal = 0.0
        val mainSimUuid = login?.customer?.details?.msisdn?.uuid
        val mainSim = login?.customerProduct?.firstOrNull { it.uuid == mainSimUuid }
        // In this branch the totals are never summed and stay 0.0.
        if (mainSim == null) {
            val sub = login?.orderProduct?.firstOrNull { it.uuid == mainSimUuid }
            Result.Success(
                MainSimSubscriptions(
                    mainSimUuid = null,
                    subscriptions = null,
                    notActivatedSimOptions = sub?.optionUuids,
                    customerTreesTotal = customerTreesTotal,
                    customerMoneyTotal = customerMoneyTotal,
                    pendingAddons = null,
                ),
            )
        } else {
            // Totals add up across every customer product, not only the main SIM, and missing
            // green details count as 0.0, e.g. trees 1.5 and null give 1.5.
            login?.customerProduct?.forEach { product ->
                customerTreesTotal += product.greenDetails?.tree?.total ?: 0.0
                customerMoneyTotal += product.greenDetails?.money?.total ?: 0.0
            }
            Result.Success(
                MainSimSubscriptions(
                    mainSimUuid = mainSim.uuid,
                    subscriptions = mainSim.subscriptions,
                    notActivatedSimOptions = null,
                    customerTreesTotal = customerTreesTotal,
                    customerMoneyTotal = customerMoneyTotal,
                    pendingAddons = mainSim.pendingState?.addons,
                ),
            )
        }
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
