package app.actions

import androidx.lifecycle.viewModelScope
import app.campaign.CampaignRequest
import domain.AppError
import app.events.ContinueClicked
import app.portfolio2.PortfolioProjectData
import app.portfolio3.CompensateParams
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetPortfolioProjectsUseCase
import app.projects.hasAddonsToConnect
import app.projects.normalizeProjects
import app.projects.totalKg
import app.projects.updateCompensateFlags
import app.ui.base.BaseViewModel
import f6.GetMinimalUsageDateUseCase
import be.undo.app.R
import undo.domain.carbon.CarbonStatusParams
import undo.domain.carbon.GetCarbonStatusUseCase

class ProjectsViewModel(
    request: CampaignRequest,
    private val compensateUseCase: CompensateUseCase,
    private val minimalUsageDateUseCase: GetMinimalUsageDateUseCase,
    private val carbonStatusUseCase: GetCarbonStatusUseCase,
    private val loadProjectsUseCase: GetPortfolioProjectsUseCase,
) : BaseViewModel() {

    var projects = request.projects
    var carbonStatus = request.carbonStatus
    private val isCompensated = request.isCompensated

    /**
     * Kg the user can still assign: footprint minus what is already compensated minus what is
     * allocated to projects, floored at 0. Example: footprint 100, compensated 30, projects 50
     * gives 20; projects 80 gives 0.
     */
    private fun getAvailableKg() = carbonStatus.footprintKg.let {
        val availableKgToCompensate = it - carbonStatus.compensatedKg
        val availableKg = availableKgToCompensate - projects.totalKg
        if (availableKg < 0) 0.0 else availableKg
    }

    /**
     * Share of the remaining uncompensated kg already allocated to projects. Example: footprint
     * 100, compensated 60, projects 10 gives 25. Returns 100 once the footprint is fully
     * compensated, which also avoids dividing by zero.
     */
    private fun getCompensateProgressPercent(): Int =
        if (carbonStatus.footprintKg <= carbonStatus.compensatedKg) 100
        else (projects.totalKg / (carbonStatus.footprintKg - carbonStatus.compensatedKg) * 100).toInt()

    /**
     * Requires an activated main SIM and either kg left to allocate or kg already allocated, so a
     * fully allocated selection can still be submitted.
     */
    val isCompensateAvailable: Boolean
        get() = carbonStatus.isMainSimActivated && (getAvailableKg() > 0 || projects.totalKg > 0)

    fun emitUpdateState(animate: Boolean) {
        emitViewEffect(
            UpdateProjectsState(
                projects = projects,
                isCompensateAvailable = isCompensateAvailable,
                availableKgForCompensate = getAvailableKg(),
                compensateProgressPercent = getCompensateProgressPercent(),
                isCompensateButtonVisible = carbonStatus.isMainSimActivated && projects.hasAddonsToConnect,
                canBuyAddons = animate && !isCompensated && carbonStatus.isMainSimActivated,
                mainSimIsActivated = carbonStatus.isMainSimActivated
            )
        )
    }

    fun emitCompensationState(animate: Boolean) {
        emitViewEffect(
            UpdateCompensationState(
                carbonStatus.lifetimeCompensatedKg,
                projects,
                isCompensateAvailable,
                getAvailableKg(),
                getCompensateProgressPercent(),
                carbonStatus.isMainSimActivated && projects.hasAddonsToConnect,
                animate && !isCompensated && carbonStatus.isMainSimActivated,
                carbonStatus.isMainSimActivated
            )
        )
    }

    /**
     * On failure the error's retry calls this again with the same items and animate flag.
     */
    fun saveProjects(newProjects: List<CompensateParams.CompensationItem>, animate: Boolean) {
        compensateUseCase(viewModelScope, CompensateParams(newProjects)) { result ->
            result.fold(
                ifLeft = {
                    postAction(
                        ShowError(
                            strings.getString(R.string.default_error_text)
                        ) { saveProjects(newProjects, animate) }
                    )
                },
                ifRight = SaveResultHandler(this, newProjects, animate)
            )
        }
    }

    /**
     * API errors also go through handleApiError and show a different message than other errors.
     */
    fun showError(error: AppError, doInRetry: () -> Unit) {
        val errorText = if (error is AppError.ApiError) {
            handleApiError(error)
            strings.getString(R.string.home_reminder_error_text)
        } else {
            strings.getString(R.string.default_error_text)
        }
        postAction(ShowError(errorText, doInRetry))
    }

    fun handleEvent(event: BaseViewModel.ViewEvent) {
        when (event) {
            is ConfirmEvent -> loadCarbonStatus(event.isLoadingStatus)
            is FootprintChanged -> {
                // event.kg is a delta added to the current footprint; flags are recomputed only
                // when the total actually changes.
                val currentKg = carbonStatus.footprintKg
                val newKg = event.kg + currentKg
                if (newKg != currentKg) {
                    carbonStatus = carbonStatus.copy(footprintKg = newKg)
                    projects = projects.updateCompensateFlags(isCompensateAvailable)
                }
                emitUpdateState(event.hasSustainabilityItems)
            }
            is ChangeProjectKg -> {
                projects = projects.map { project ->
                    if (project.uuid == event.projectUuid) {
                        // Increases are allowed only while unallocated kg remains, and decreases
                        // only while the project has kg above 0.
                        if (event.difference > 0 && getAvailableKg() > 0.0) {
                            project.copy(kg = project.kg + event.difference)
                        } else if (event.difference < 0 && project.kg > 0.0) {
                            project.copy(kg = event.difference + project.kg)
                        } else {
                            project
                        }
                    } else {
                        project
                    }
                }
                emitUpdateState(event.hasSustainabilityItems)
            }
            is CompensateClicked -> {
                // Projects with 0 kg are left out of the compensation request.
                val compensationItems = projects
                    .filter { it.kg != 0.0 }
                    .map { CompensateParams.CompensationItem(it.uuid, it.title, it.kg) }
                saveProjects(compensationItems, event.hasSustainabilityItems)
            }
            ContinueClicked -> postAction(
                GoToCampaignScreen(CampaignRequest(projects, carbonStatus, isCompensated))
            )
            is PortfolioProjectClicked -> {
                // Normalized before navigating so the stored list is consistent when the project
                // screen returns.
                projects = projects.normalizeProjects()
                postAction(
                    GoToPortfolioProjectScreen(
                        portfolioProjectData = PortfolioProjectData(
                            carbonStatus = carbonStatus,
                            portfolioProject = event.portfolioProject.get(),
                            isCompensated = isCompensated
                        )
                    )
                )
            }
            is ProjectUpdated -> {
                // Status is replaced before the flags are recomputed, since isCompensateAvailable
                // reads carbonStatus.
                carbonStatus = event.carbonStatus
                val updatedProjects = projects.map {
                    if (it.uuid == event.project.uuid) event.project else it
                }
                projects = updatedProjects.normalizeProjects().updateCompensateFlags(isCompensateAvailable)
                emitUpdateState(event.hasSustainabilityItems)
            }
            RetryClicked -> minimalUsageDateUseCase(viewModelScope, null) { result ->
                result.fold(
                    ifLeft = { showError(it, NoOpAction) },
                    ifRight = DateSelectedHandler(this)
                )
            }

            else -> {}
        }
    }

    /**
     * Status is loaded first, and projects are reloaded only after it succeeds, so their flags use
     * the fresh status.
     */
    fun loadCarbonStatus(animate: Boolean) {
        carbonStatusUseCase(viewModelScope, CarbonStatusParams(true)) { result ->
            result.fold(
                ifLeft = { showError(it, CarbonStatusRefreshAction(this, animate)) },
                ifRight = {
                    carbonStatus = it
                    projectsReload(animate)
                }
            )
        }
    }

    fun projectsReload(animate: Boolean) {
        loadProjectsUseCase(viewModelScope, null) { result ->
            result.fold(
                ifLeft = { showError(it, ProjectsReloadAction(this, animate)) },
                ifRight = {
                    projects = it.updateCompensateFlags(isCompensateAvailable)
                    emitCompensationState(animate)
                }
            )
        }
    }


}
