/*
 * Builds the village map state from the projects and main-SIM subscriptions: pagerItems gets one
 * RecyclerVillageMapItem per addon, mapItems one VillageMapItem per project, plus the customer's
 * tree and money totals. All fields, including resumed, are written before InitPager is posted,
 * which reads pagerItems.
 */
package app.village

import app.domain.addons.MainSimSubscriptions
import app.types.PlaceType
import app.ui.ext.Formatters
import ids.IdGenerator
import app.util.toTreeCount
import be.undo.app.R
import com.ralrolix.undo.brandbook.village_map.VillageMapView
import com.ralrolix.undo.core.models.responses.LoginResponse

class VillageMapLoadHandler(
    private val viewModel: VillageMapViewModel,
    private val items: List<VillageMapViewModel.VillageFullItem>
) : (MainSimSubscriptions) -> Unit {

    override fun invoke(mainSimSubscriptions: MainSimSubscriptions) {
        val secondaryUser = viewModel.secondary
        // A null mainSimUuid is stored as an empty string here, while each item below keeps the
        // raw nullable value.
        viewModel.simUuid = mainSimSubscriptions.mainSimUuid.orEmpty()

        // Yields one entry per addon paired with its project's shortCode, so a project without
        // addons adds no row; the stable sortedBy keeps input order within a category.
        viewModel.pagerItems = items
            .flatMap { item ->
                item.addons.map { item.project.shortCode to it }
            }
            .map {
                val (category, addon) = it
                // Missing addon text and image fields become empty strings and a missing price
                // becomes 0.0; the id comes from IdGenerator, not from the addon.
                RecyclerVillageMapItem(
                    id = IdGenerator.nextId(),
                    subscriptionId = addon.uuid.orEmpty(),
                    title = addon.name.orEmpty(),
                    shortDescription = addon.internalDetails?.shortDesc.orEmpty(),
                    fullDescription = addon.internalDetails?.longDesc.orEmpty(),
                    price = addon.internalDetails?.price?.toDouble() ?: 0.0,
                    isSubscribed = if (mainSimSubscriptions.mainSimUuid.isNullOrEmpty()) {
                        // Without a main SIM, an addon counts as subscribed when its uuid is
                        // listed in notActivatedSimOptions; a null list gives false.
                        mainSimSubscriptions.notActivatedSimOptions
                            ?.find { it == addon.uuid } != null
                    } else {
                        // With a main SIM, it counts only when the matching subscription is
                        // ACTIVE; a missing entry or null list gives false.
                        mainSimSubscriptions.subscriptions
                            ?.find { it.optionUuid == addon.uuid }
                            ?.status == LoginResponse.SubscriptionStatus.ACTIVE
                    },
                    canSubscribe = mainSimSubscriptions.mainSimUuid.isNullOrEmpty().not(),
                    category = category,
                    imageUrl = addon.internalDetails?.imgMobile.orEmpty(),
                    mainSimUuid = mainSimSubscriptions.mainSimUuid,
                    isSecondaryUser = secondaryUser,
                    isPending = mainSimSubscriptions.pendingAddons?.containsKey(addon.uuid) ?: false,
                )
            }.sortedBy { it.category }
            .toCollection(ArrayList())

        val strings = viewModel.strings
        // mapItems keeps one entry per project in input order, unsorted, including projects
        // without addons.
        viewModel.mapItems = items.map { item ->
            val category = item.project.shortCode
            val infoLabel = when (category) {
                // Only FOREST shows a tree count, truncated to an integer (12.7 trees
                // shows as "12"); every other place shows money.
                PlaceType.FOREST -> strings.getFormattedString(
                    arrayOf(item.project.greenDetails.tree.total.toInt().toString()),
                    R.string.village_number_trees
                )
                else -> strings.getFormattedString(
                    arrayOf(Formatters.formatDecimal(item.project.greenDetails.money.total)),
                    R.string.usage_history_money_format
                )
            }

            val mapText = when (category) {
                PlaceType.FOREST -> strings.getString(R.string.village_planted)
                else -> strings.getString(R.string.village_contributed)
            }

            VillageMapView.VillageMapItem(
                category,
                item.project.title,
                infoLabel,
                mapText
            )
        }

        viewModel.treesPlanted = mainSimSubscriptions.customerTreesTotal.toTreeCount()
        viewModel.totalPrice = mainSimSubscriptions.customerMoneyTotal
        viewModel.resumed = true
        viewModel.postAction(
            VillageMapViewModel.ScreenEvent.InitPager(
                viewModel.pagerItems, viewModel.selectedCategory?.let {
                    // indexOfFirst gives -1 when no item has the selected category; the 0 fallback
                    // applies only when nothing is selected.
                    viewModel.pagerItems.indexOfFirst {
                        it.category == viewModel.selectedCategory
                    }
                } ?: 0))
    }
}
