/*
 * Builds the SIM cards screen data from one login call. It saves the returned customer and maps
 * existing customer products and pending orders into one subscription list, along with
 * per-customer limits and flags. getCustomer is read after saveCustomer, so the creation date
 * comes from the customer just stored. Any exception becomes a Failure.
 */
package app.simcards

import api.CustomerApi
import api.PreferencesRepository
import app.mapping.applyAddons
import app.mapping.getOrderedSimIds
import app.mapping.toCustomerProductItem
import app.mapping.toOrderProductItem
import app.ui.ext.DateFormatPreset
import com.ralrolix.undo.core.models.responses.common.CustomerType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetSimCardsUseCase(
    private val service: CustomerApi,
    private val repository: PreferencesRepository
) : UseCase<Params, SimCardsData>() {
    override suspend fun run(params: Params): Result<AppError, SimCardsData> {
        return try {
            val token = repository.getSessionToken().orEmpty()

            val login = service.login(token)

            val fetchedData = login.response

            repository.saveCustomer(fetchedData?.customer)
            val simCardsUuidsToActivate: List<String> = login.getOrderedSimIds()

            val customerType = fetchedData?.customer?.type
            // Business customers may hold 26 SIMs, while personal and unknown or null types get 7.
            val maxSimCount: Int = when (customerType) {
                CustomerType.PERSONA -> 7
                CustomerType.BUSINESS -> 26
                else -> 7
            }

            val subscriptionUuidToFetchMsisdn: String? =
                fetchedData?.customer?.details?.msisdn?.uuid

            // Sorting puts non-secondary SIMs first and happens after the freeTariffs indices are
            // assigned, so those indices follow the response order.
            val simCards =
                fetchedData?.customerProduct?.mapIndexed { index, simCardResource ->
                    val addons = simCardResource.options?.applyAddons(fromOrder = false)
                    // An order whose swapProductUuid equals this product's uuid is attached as
                    // ordered, and only the first match is used.
                    val swapSubToActivate = fetchedData.orderProduct
                        ?.find { it.swapProductUuid == simCardResource.uuid }

                    simCardResource.toCustomerProductItem(
                        ordered = swapSubToActivate,
                        addons = addons,
                        activationFrequentErrorDialogUuid = subscriptionUuidToFetchMsisdn,
                        freeTariffs = index.toLong()
                    )
                }.orEmpty().sortedWith(SimCardOrderComparator())

            // Orders with a swap UUID were already attached to existing products above, so only
            // the rest become new subscriptions.
            val newSubscriptions =
                fetchedData?.orderProduct?.filter { it.swapProductUuid == null }.orEmpty()
                    .mapIndexedNotNull { index, simCardResource ->
                        val options = simCardResource.options?.applyAddons(fromOrder = true)
                        simCardResource.toOrderProductItem(
                            addons = options,
                            activationFrequentErrorDialogUuid = subscriptionUuidToFetchMsisdn,
                            freeTariffs = (index + simCards.count()).toLong()
                        )
                    }

            // New subscriptions come before existing ones, and auto-login is enabled only when the
            // combined list is non-empty.
            val finalSimCardsList = newSubscriptions + simCards
            repository.setAutoLogin(finalSimCardsList.isNotEmpty())

            val isSecondaryUser = repository.hasOwnerCustomer()
            // A null or empty createAt falls back to today, and a parse error is caught and
            // returned as a Failure.
            val customerCreatedAt: LocalDate =
                repository.getCustomer().createAt.let { dateTime ->
                    if (dateTime.isNullOrEmpty()) {
                        LocalDate.now()
                    } else {
                        val inputFormatter = DateTimeFormatter.ofPattern(
                            DateFormatPreset.IsoMillisZone.pattern,
                            Locale.getDefault()
                        )
                        LocalDate.parse(dateTime, inputFormatter)
                    }
                }

            // The fraud flag checks existing products only, and missing external details default
            // canCreateOrder to true and hasSuspend to false.
            Result.Success(
                SimCardsData(
                    maxSimCount,
                    finalSimCardsList,
                    isSecondaryUser,
                    customerType == CustomerType.BUSINESS,
                    simCardsUuidsToActivate,
                    customerCreatedAt,
                    fetchedData?.customerDevice?.firebaseToken == null,
                    simCards.any { it.isFraudSim },
                    fetchedData?.customer?.externalDetails?.canCreateOrder ?: true,
                    fetchedData?.customer?.externalDetails?.hasSuspend ?: false,
                )
            )
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
