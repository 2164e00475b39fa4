/*
 * Keeps the screen's carbon status and selected project kilograms, and derives the remaining
 * allowance, progress and button states from them. Init loads the cached status and the village
 * projects. Events change the state and then post either a full UpdateCarbonStatusAndProjects or a
 * projects-only UpdateProjects. The compensate path goes from CompensateUseCase to
 * SaveResultHandler, which reloads projects, or to LoadProjectsErrorHandler, which shows an error
 * with a retry.
 */
package com.ralrolix.undo.ui.sustainability.main

import app.sustainability.events.ClearClicked
import app.domain.addons.GetAddonsByCategoryUseCase
import app.domain.addons.SimRequest
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import undo.domain.carbon.CarbonStatus
import undo.domain.carbon.CarbonStatusParams
import undo.domain.carbon.GetCarbonStatusUseCase
import com.ralrolix.undo.R
import com.ralrolix.undo.brandbook.village_map.VillageMapView
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import app.portfolio3.CompensateParams
import app.portfolio3.CompensateParams.Item as CompensationItem
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetCompensationByProjectUseCase
import app.portfolio3.GetPortfolioProjectsUseCase
import domain.AppError
import app.usecases.customer.IsSecondaryUserUseCase
import app.sustainability.events.DismissErrorClicked
import app.projects.clearAddonKg
import app.projects.hasAddonsToConnect
import app.projects.totalKg
import app.projects.withAddonsConnected
import app.campaign.CampaignRequest
import app.portfolio2.PortfolioProjectData
import app.recycle.RecycleProject
import app.sustainability.events.AddKgToCompensationLimit
import app.sustainability.events.AddonsResultFold
import app.sustainability.events.ChangeProjectKg
import app.sustainability.events.CompensateClicked
import app.sustainability.events.GoToForestScreen
import app.sustainability.events.GoToPortfolioProjectScreen
import app.sustainability.events.GoToPortfolioScreen
import app.sustainability.events.LoadVillageProjectsAction
import sustainability.PortfolioClicked
import app.sustainability.events.PortfolioProjectClicked
import app.sustainability.events.ProjectsFetchFold
import app.sustainability.events.ShowError
import app.sustainability.events.UpdateCarbonStatusAndProjectAndClearKg
import app.sustainability.events.UpdateCarbonStatusAndProjects
import app.sustainability.events.UpdateCarbonStatusAndProjectsAndClearKg
import app.sustainability.events.UpdateProjects
import app.domain.village.GetVillageProjectsUseCase

class SustainabilityMainViewModel(val getCarbonStatus: GetCarbonStatusUseCase, val getPortfolioProjects: GetPortfolioProjectsUseCase, val compensateUseCase: CompensateUseCase, val getAddonsByCategory: GetAddonsByCategoryUseCase, val getVillageProjects: GetVillageProjectsUseCase, val isSecondaryUserUseCase: IsSecondaryUserUseCase, val getCompensationByProject: GetCompensationByProjectUseCase) : BaseViewModel() {
	/**
	 * Initial status that the derived properties read until a loaded or updated status replaces
	 * it.
	 */
	var carbonStatus: CarbonStatus = CarbonStatus(null, 0.0, 0.0, 0.0, 0.0, true, false, false, false)
	var projects: List<RecycleProject> = listOf()
	var villageProjects: List<VillageProjectsResponse.VillageProjectsItem> = listOf()
	var villageItem: VillageMapView.VillageMapItem? = null

	var isSecondaryUser: Boolean = false

	val totalRemainingKg: Double
		get() {
			// Limit minus this month's compensation minus the selected kg; e.g. 100 − 30 − 50 =
			// 20, and 100 − 30 − 80 = −10 is clamped to 0.
			var res = carbonStatus.compensationLimit - carbonStatus.compensationMonth - projects.totalKg
			if (res < 0) {
				res = 0.0
			}
			return res
		}

	val progressPercent: Int
		get() {
			// Also avoids dividing by zero or a negative amount when no allowance remains.
			if (carbonStatus.compensationLimit <= carbonStatus.compensationMonth) {
				return 100
			}
			// E.g. 30 kg selected against 100 − 40 = 60 remaining gives 50; 90 selected gives 150,
			// so the value can exceed 100, and toInt truncates fractions.
			return ((projects.totalKg / (carbonStatus.compensationLimit - carbonStatus.compensationMonth)) * 100).toInt()
		}

	val isCompensateAvailable: Boolean
		get() {
			// A SIM is required, plus either allowance left or some kg already selected.
			return carbonStatus.hasSimCard && (totalRemainingKg > 0 || projects.totalKg > 0)
		}

	val canBuyAddons: Boolean
		get() {
			return carbonStatus.hasSimCard && projects.hasAddonsToConnect
		}

	init {
		// Init reads the status with fetchRemote false; only dismissing an error asks for a remote
		// fetch.
		getCarbonStatus.run(scope = viewModelScope, params = CarbonStatusParams(fetchRemote = false), onResult = ProjectsFetchFold(this))

		getVillageProjects.run(scope = viewModelScope, params = null, onResult = LoadVillageProjectsAction(this))
	}

	fun compensate(list: List<CompensationItem>, areThereAddonsToConnect: Boolean) {
		// Left results go to the error handler and Right results to the save handler; both keep
		// the list so retries and reloads reuse it.
		compensateUseCase.run(scope = viewModelScope, params = CompensateParams(list), onResult = { result ->
				result.fold(ifLeft = LoadProjectsErrorHandler(this, list, areThereAddonsToConnect), ifRight = SaveResultHandler(this, list, areThereAddonsToConnect))
			})
	}

	fun emitUpdate(areThereAddonsToConnect: Boolean) {
		// The posted canBuyAddons also needs the caller's flag and a non-secondary user, while the
		// property of that name feeds isCompensateButtonVisible.
		postAction(value = UpdateCarbonStatusAndProjects(carbonStatus = carbonStatus, projects = projects, isCompensateAvailable = isCompensateAvailable, availableKgForCompensate = totalRemainingKg, compensateProgressPercent = progressPercent, isCompensateButtonVisible = canBuyAddons, canBuyAddons = areThereAddonsToConnect && !isSecondaryUser && carbonStatus.hasSimCard, mainSimIsActivated = carbonStatus.hasSimCard))
	}

	override fun handleEvent(event: BaseViewModel.ViewEvent) {
		when (event) {
			is UpdateCarbonStatusAndProjectAndClearKg -> {
				carbonStatus = event.carbonStatus
				val updatedProjects = ArrayList<RecycleProject>()
				// Swaps in the updated project by uuid and keeps list order.
				projects.forEach { pr ->
					updatedProjects.add(if (pr.uuid == event.project.uuid) event.project else pr)
				}
				// isCompensateAvailable is read before the assignment, so it uses the new status
				// with the previous project list.
				projects = updatedProjects.clearAddonKg().withAddonsConnected(isCompensateAvailable)
				emitUpdate(areThereAddonsToConnect = event.areThereAddonsToConnect)
			}

			is UpdateCarbonStatusAndProjectsAndClearKg -> {
				carbonStatus = event.carbonStatus
				projects = event.projects.clearAddonKg().withAddonsConnected(isCompensateAvailable)
				emitUpdate(areThereAddonsToConnect = event.areThereAddonsToConnect)
			}

			is ChangeProjectKg -> {
				val updatedProjects = ArrayList<RecycleProject>()
				// An increase applies only while allowance remains, e.g. 3 kg + 5 gives 8. A
				// decrease applies only to a positive kg and floors at 0, e.g. 3 kg − 5 gives 0.
				// Otherwise the project is unchanged.
				projects.forEach { pr ->
					updatedProjects.add(if (pr.uuid == event.uuid) if (event.value > 0 && totalRemainingKg > 0) pr.copy(kg = pr.kg + event.value) else if (pr.kg > 0 && event.value < 0) pr.copy(kg = (pr.kg + event.value).coerceAtLeast(0.0)) else pr else pr)
				}
				projects = updatedProjects
				// The status is unchanged here, so only the projects and derived values are
				// posted.
				postAction(value = UpdateProjects(projects = projects, isCompensateAvailable = isCompensateAvailable, availableKgForCompensate = totalRemainingKg, compensateProgressPercent = progressPercent, isCompensateButtonVisible = canBuyAddons, canBuyAddons = event.areThereAddonsToConnect && !isSecondaryUser && carbonStatus.hasSimCard, mainSimIsActivated = carbonStatus.hasSimCard))
			}

			is AddKgToCompensationLimit -> {
				val newValue = carbonStatus.compensationLimit + event.additionalKg
				// Adding zero kg leaves the state untouched and posts nothing.
				if (newValue != carbonStatus.compensationLimit) {
					carbonStatus = carbonStatus.copy(compensationLimit = newValue)
					projects = projects.withAddonsConnected(isCompensateAvailable)
					emitUpdate(areThereAddonsToConnect = event.areThereAddonsToConnect)
				}
			}

			is CompensateClicked -> {
				// Projects with zero kg are left out of the request.
				compensate(list = projects.filter { pr -> pr.kg != 0.0 }
						.map { pr -> CompensationItem(uuid = pr.uuid, name = pr.title, kg = pr.kg) },
					areThereAddonsToConnect = event.areThereAddonsToConnect)
			}

			PortfolioClicked -> {
				// The cleared list is stored before it is handed to the portfolio screen.
				projects = projects.clearAddonKg()
				emitViewEffect(GoToPortfolioScreen(CampaignRequest(projects as ArrayList<RecycleProject>, carbonStatus, isSecondaryUser)))
			}

			is PortfolioProjectClicked -> {
				projects.clearAddonKg()
				emitViewEffect(GoToPortfolioProjectScreen(PortfolioProjectData(event.portfolioProject, carbonStatus, isSecondaryUser = isSecondaryUser)))
			}

			ClearClicked -> {
				emitViewEffect(GoToForestScreen(villageProjects, isSecondaryUser))
			}

			DismissErrorClicked -> {
				// Retries after an error with a remote status fetch.
				getCarbonStatus.run(scope = viewModelScope, params = CarbonStatusParams(fetchRemote = true), onResult = ProjectsFetchFold(this))
			}

			is RefurbishedDialogClosed -> {
			}

			else -> {
			}
		}
	}

	companion object {
		fun loadAddons(vm: SustainabilityMainViewModel) {
			// Requests only the add-ons for an activated SIM, using the status's msisdn.
			vm.getAddonsByCategory.run(scope = vm.viewModelScope, params = SimRequest.ForSim(vm.carbonStatus.msisdn ?: "", addonsForActivatedSimCardOnly = true), onResult = AddonsResultFold(vm))
		}

		fun showError(vm: SustainabilityMainViewModel, error: AppError, handler: () -> Unit) {
			// API errors are logged and get their own message; every other error gets the default
			// text.
			val errorMessage: String = if (error is AppError.ApiError) {
				vm.logError(error)
				vm.strings.getString(R.string.home_reminder_error_text)
			} else vm.strings.getString(R.string.default_error_text)

			vm.emitViewEffect(ShowError(errorMessage = errorMessage, retryFunction = handler))
		}
	}

	/**
	 * Dialog kinds carried by ShowRefurbishedDialog and RefurbishedDialogClosed.
	 */
	enum class DialogType {
		FIRST_START,
		NEW_DEVICE
	}
}
