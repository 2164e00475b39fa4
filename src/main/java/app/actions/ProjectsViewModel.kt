/*
 * Holds the portfolio screen's project list and carbon status, derives available kg, progress and
 * button flags from them, and publishes snapshots through postAction. UI events arrive in
 * handleEvent, which edits these fields and then emits state or a view effect. Loading fetches the
 * carbon status first and then the projects. Each failed load or save shows an error whose retry
 * repeats that same step.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.campaign.CampaignRequest
import domain.AppError
import navigation.BackClicked
import app.portfolio2.PortfolioProjectData
import app.portfolio3.CompensateParams
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetPortfolioProjectsUseCase
import app.projects.hasAddonsToConnect
import app.projects.clearAddonKg
import app.projects.totalKg
import app.projects.withAddonsConnected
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

    /**
     * Both fields start from the incoming request and are replaced by events and loads;
     * SaveResultHandler also writes them directly.
     */
    var projects = request.projects
    var carbonStatus = request.carbonStatus
    /**
     * Secondary-user flag from the request; it blocks canBuyAddons and is handed back in
     * navigation payloads.
     */
    private val isCompensated = request.isSecondaryUser

    /**
     * Remaining monthly room minus the kg already chosen, floored at 0.0. With limit 100 and month
     * 30, choosing 50 gives 20, and choosing 80 gives 0.0.
     */
    private fun getAvailableKg() = carbonStatus.compensationLimit.let {
        val availableKgToCompensate = it - carbonStatus.compensationMonth
        val availableKg = availableKgToCompensate - projects.totalKg
        if (availableKg < 0) 0.0 else availableKg
    }

    /**
     * Share of the remaining room taken by the chosen kg, truncated. A spent limit reports 100,
     * which avoids a zero or negative divisor. With limit 100, month 30 and 35 chosen, the result
     * is 50.
     */
    private fun getCompensateProgressPercent(): Int =
        if (carbonStatus.compensationLimit <= carbonStatus.compensationMonth) 100
        else (projects.totalKg / (carbonStatus.compensationLimit - carbonStatus.compensationMonth) * 100).toInt()

    /**
     * True with a SIM when room remains or kg is already chosen, so a selection that fills the
     * room can still be submitted.
     */
    val isCompensateAvailable: Boolean
        get() = carbonStatus.hasSimCard && (getAvailableKg() > 0 || projects.totalKg > 0)

    /**
     * The animate argument also gates canBuyAddons, together with having a SIM and not being a
     * secondary user.
     */
    fun emitUpdateState(animate: Boolean) {
        postAction(
            UpdateProjectsState(
                projects = projects,
                isCompensateAvailable = isCompensateAvailable,
                availableKgForCompensate = getAvailableKg(),
                compensateProgressPercent = getCompensateProgressPercent(),
                isCompensateButtonVisible = carbonStatus.hasSimCard && projects.hasAddonsToConnect,
                canBuyAddons = animate && !isCompensated && carbonStatus.hasSimCard,
                mainSimIsActivated = carbonStatus.hasSimCard
            )
        )
    }

    /**
     * Same snapshot as emitUpdateState plus the lifetime compensated total, passed positionally;
     * used after loads and successful saves.
     */
    fun emitCompensationState(animate: Boolean) {
        postAction(
            UpdateProjectsAndTotalKg(
                carbonStatus.compensationTotal,
                projects,
                isCompensateAvailable,
                getAvailableKg(),
                getCompensateProgressPercent(),
                carbonStatus.hasSimCard && projects.hasAddonsToConnect,
                animate && !isCompensated && carbonStatus.hasSimCard,
                carbonStatus.hasSimCard
            )
        )
    }

    fun saveProjects(newProjects: List<CompensateParams.Item>, animate: Boolean) {
        // Failure retries this call with the same arguments; success hands a Boolean to
        // SaveResultHandler.
        compensateUseCase(viewModelScope, CompensateParams(newProjects)) { result ->
            result.fold(
                ifLeft = {
                    emitViewEffect(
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
     * API errors are also logged and show a different message than other errors.
     */
    fun showError(error: AppError, doInRetry: () -> Unit) {
        val errorText = if (error is AppError.ApiError) {
            logError(error)
            strings.getString(R.string.home_reminder_error_text)
        } else {
            strings.getString(R.string.default_error_text)
        }
        emitViewEffect(ShowError(errorText, doInRetry))
    }

    override fun handleEvent(event: BaseViewModel.ViewEvent) {
        when (event) {
            is UpdateAllData -> loadCarbonStatus(event.areThereAddonsToConnect)
            is AddKgToCompensationLimit -> {
                val currentKg = carbonStatus.compensationLimit
                val newKg = event.additionalKg + currentKg
                // A zero additionalKg leaves everything untouched, but state is still emitted
                // below.
                if (newKg != currentKg) {
                    carbonStatus = carbonStatus.copy(compensationLimit = newKg)
                    projects = projects.withAddonsConnected(isCompensateAvailable)
                }
                emitUpdateState(event.areThereAddonsToConnect)
            }
            is ChangeProjectKg -> {
                projects = projects.map { project ->
                    if (project.uuid == event.uuid) {
                        // An increase needs only some positive room, not room for the whole step.
                        // A decrease floors at zero, so 0.5 kg minus 1 becomes 0.0, and a 0 kg
                        // project stays as it is.
                        if (event.value > 0 && getAvailableKg() > 0.0) {
                            project.copy(kg = project.kg + event.value)
                        } else if (event.value < 0 && project.kg > 0.0) {
                            project.copy(kg = maxOf(0.0, event.value + project.kg))
                        } else {
                            project
                        }
                    } else {
                        project
                    }
                }
                emitUpdateState(event.areThereAddonsToConnect)
            }
            is CompensateClicked -> {
                // Only projects with non-zero kg are submitted; an empty list still goes to
                // saveProjects.
                val compensationItems = projects
                    .filter { it.kg != 0.0 }
                    .map { CompensateParams.Item(it.uuid, it.title, it.kg) }
                saveProjects(compensationItems, event.areThereAddonsToConnect)
            }
            // Returns the current projects, status and secondary flag, so the previous screen
            // receives the edits.
            BackClicked -> emitViewEffect(
                GoToBack(CampaignRequest(projects, carbonStatus, isCompensated))
            )
            is PortfolioProjectClicked -> {
                projects = projects.clearAddonKg()
                emitViewEffect(
                    GoToPortfolioProjectScreen(
                        portfolioProjectData = PortfolioProjectData(
                            carbonStatus = carbonStatus,
                            project = event.portfolioProject,
                            isSecondaryUser = isCompensated
                        )
                    )
                )
            }
            is UpdateCarbonStatusAndClearProjectsKg -> {
                carbonStatus = event.carbonStatus
                val updatedProjects = projects.map {
                    if (it.uuid == event.project.uuid) event.project else it
                }
                // isCompensateAvailable is read before the assignment, so it uses the new carbon
                // status with the list as it stood before this event.
                projects = updatedProjects.clearAddonKg().withAddonsConnected(isCompensateAvailable)
                emitUpdateState(event.areThereAddonsToConnect)
            }
            // Failure shows an error with no retry action; success opens usage history for the
            // returned date.
            RetryClicked -> minimalUsageDateUseCase(viewModelScope, null) { result ->
                result.fold(
                    ifLeft = { showError(it, NoOpAction) },
                    ifRight = DateSelectedHandler(this)
                )
            }

            else -> {}
        }
    }

    fun loadCarbonStatus(animate: Boolean) {
        // Success stores the status and chains into projectsReload; failure retries only the
        // status request.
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
        // The argument to withAddonsConnected reads the previous project list, because the
        // assignment happens after it is computed.
        loadProjectsUseCase(viewModelScope, null) { result ->
            result.fold(
                ifLeft = { showError(it, ProjectsReloadAction(this, animate)) },
                ifRight = {
                    projects = it.withAddonsConnected(isCompensateAvailable)
                    emitCompensationState(animate)
                }
            )
        }
    }


}
