/*
 * Merges loaded addons into the given villages and passes the result to SubscriptionsLoadedHandler
 * through dialogController.launch. A failed load emits ShowError instead.
 */
package app.village

import domain.Result
import androidx.lifecycle.viewModelScope
import be.undo.app.R
import com.ralrolix.undo.core.models.responses.AddonsResponse.Addon
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse.VillageProjectsItem
import domain.AppError

class VillageListHandler(private val viewModel: VillageMapViewModel, private val villages: List<VillageProjectsItem>) : (Result<AppError, List<Addon>>) -> Unit {
	override fun invoke(result: Result<AppError, List<Addon>>) {
		result.fold(
			ifLeft = {
				viewModel.emitViewEffect(VillageMapViewModel.ViewEffect.ShowError(viewModel.strings.getString(R.string.home_reminder_error_text)))
			},
			ifRight = { addons ->
				val villagesMerged = villages.map { item ->
					val allAddons = addons.filter { addon ->
						item.optionUuids.contains(addon.uuid)
					}
					// Each village keeps only the addons whose uuid is in its optionUuids, so one
					// addon can join several villages; for example, optionUuids [a, b] with addons
					// [a, c] gives [a].
					VillageMapViewModel.VillageFullItem(item, allAddons)
				}
				viewModel.dialogController.launch(viewModel.viewModelScope, null, SubscriptionsLoadedHandler(viewModel, villagesMerged))
			}
		)

	}
}
