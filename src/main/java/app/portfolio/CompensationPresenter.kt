/*
 * Holds one portfolio project and the user's carbon status, lets the user adjust the project's kg
 * against a monthly compensation limit, and submits the compensation. Events arrive through
 * handleAction, and each change ends in publishState, which posts a CarbonState built from the
 * mutable project, carbonStatus and sliderKg. A reload chains three use cases: projects through
 * loadProjects, then the project's compensation through carbonInfoCallback, then carbon status
 * through loadStatus. Only that last step replaces the project and status. A failure at any step
 * shows an error whose retry repeats just the failed call with the same callback.
 */
package app.portfolio

import androidx.lifecycle.viewModelScope
import app.portfolio2.PortfolioProjectData
import app.portfolio3.CompensateParams
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetCompensationByProjectUseCase
import app.portfolio3.GetCompensationParams
import app.portfolio3.GetPortfolioProjectsUseCase
import app.portfolio3.GetStoredCompensationByProjectUseCase
import app.recycle.RecycleProject
import app.ui.base.BaseViewModel
import be.undo.app.R
import domain.AppError
import domain.Result
import undo.domain.carbon.CarbonStatus
import undo.domain.carbon.CarbonStatusParams
import undo.domain.carbon.GetCarbonStatusUseCase

class CompensationPresenter(projectData: PortfolioProjectData,
                            private val compensateUseCase: CompensateUseCase,
                            private val getCompensationByProjectUseCase: GetCompensationByProjectUseCase,
                            private val getPortfolioProjectsUseCase: GetPortfolioProjectsUseCase,
                            private val addKgUseCase: GetStoredCompensationByProjectUseCase,
                            private val loadStatusUseCase: GetCarbonStatusUseCase):
        BaseViewModel() {

    /**
     * Extra kg from the last successful stored-compensation or compensation fetch; it stays null
     * until one succeeds and is published as 0.0 while null.
     */
    private var sliderKg: Double? = null

    private var project = projectData.project
    private var carbonStatus = projectData.carbonStatus
    /**
     * Set from isSecondaryUser and never changed here; while true, published state never reports
     * addons to connect.
     */
    private var addonsConnected = projectData.isSecondaryUser

    /**
     * Api errors are logged and shown with the reminder error text, and every other error gets the
     * default text; both pass retry through unchanged.
     */
    fun showError(error: AppError, retry: () -> Unit) =
        when (error) {
            is AppError.ApiError -> {
                val strings = getStrings()
                logError(error)
                emitViewEffect(ShowError(strings.getString (R.string.home_reminder_error_text), retry))
            }
            else -> emitViewEffect(ShowError(getStrings().getString (R.string.default_error_text), retry))
        }

    fun compensate(areThereAddonsToConnect: Boolean) {
        // Submits the project's whole current kg as a single item.
        val list = listOf(CompensateParams.Item(project.uuid, project.title, project.kg))
        compensateUseCase(viewModelScope, CompensateParams(list)) {
            // A failure retries the whole compensate call, and a false result shows the default
            // error with the same retry.
            it.fold({ error -> showError(error) { compensate(areThereAddonsToConnect) } }) { compensationProjected ->
                if (compensationProjected){
                    // Local totals are updated before the reload. Example: kg 5, compensationMonth
                    // 10 and emission 12 give compensationMonth 15 and inCompensationLimit true.
                    val compensatedKg = project.kg + carbonStatus.compensationMonth
                    carbonStatus = carbonStatus.copy (compensationMonth = compensatedKg,
                            compensationTotal = project.kg + carbonStatus.compensationTotal,
                            inCompensationLimit = carbonStatus.emission <= compensatedKg)
                    // canCompensate runs before project is reassigned, so it sees the new month
                    // total but the old kg.
                    project = project.copy(kg = 0.0,
                            isActionBarEnabled = canCompensate())
                    // Reloads projects, which chains into the compensation and status reloads and
                    // ends in a new published state.
                    getPortfolioProjectsUseCase(viewModelScope, null, loadProjects(
                            projectsLoaded(areThereAddonsToConnect)))
                } else {
                    emitViewEffect(ShowError(getStrings().getString(R.string.default_error_text)) {
                        compensate(areThereAddonsToConnect)
                    })
                }
            }
        }
    }

    fun remainingKg(): Double {
        // Limit left this month after what is already compensated and the kg chosen now, floored
        // at zero: limit 20, month 12 and kg 5 give 3, while kg 10 gives 0.
        val diff = carbonStatus.compensationLimit - carbonStatus.compensationMonth - project.kg
        return if (diff < 0) .0 else diff
    }

    /**
     * Needs a sim card and either some limit left or some kg already chosen.
     */
    fun canCompensate(): Boolean =
            carbonStatus.hasSimCard && (remainingKg() > 0.0 ||
                    project.kg > 0.0)

    override fun handleAction(event: BaseViewModel.ViewEvent) {
        when (event){
            is AddKgToCompensationLimit -> {
                // Example: limit 20 plus additionalKg 5 gives 25; an additionalKg of 0 leaves
                // status and project untouched.
                val newNetKg = event.additionalKg + carbonStatus.compensationLimit
                if (newNetKg != carbonStatus.compensationLimit) {
                    carbonStatus = carbonStatus.copy(
                            compensationLimit = newNetKg
                    )
                    project = project.copy(
                            isActionBarEnabled = canCompensate()
                    )
                }

                // Runs whether or not the limit changed; a failed fetch publishes nothing.
                addKgUseCase(viewModelScope, GetCompensationParams(project.uuid)) {
                    it.fold({ }) { kg ->
                        sliderKg = kg
                        publishState(kg, event.areThereAddonsToConnect && !addonsConnected)
                    }
                }
            }
            is ChangeProjectKg -> {
                // Adds only while some limit remains and subtracts only while kg is above zero; a
                // step can still overshoot the limit, but kg never drops below zero.
                val newValue =
                    if (event.value > 0 && remainingKg() > 0.0)
                        project.copy(kg = project.kg + event.value)
                    else if (event.value < 0 && project.kg > 0.0 )
                        project.copy(kg = (project.kg + event.value).coerceAtLeast(0.0))
                    else project
                project = newValue
                // Republishes with the last known sliderKg and does not refetch it.
                publishState(sliderKg, event.areThereAddonsToConnect && !addonsConnected)
            }
            is CompensateClicked -> {
                compensate(event.areThereAddonsToConnect)
            }
            is RefreshEvent -> {
                // Hands the current project, status and addon flag back to the previous screen.
                emitViewEffect(GoToBack(PortfolioProjectData(project, carbonStatus, addonsConnected)))
            }
            is UpdateProject -> {
                // The same reload chain that compensate starts after a successful submission.
                getPortfolioProjectsUseCase(viewModelScope, null, loadProjects(
                        projectsLoaded(event.areThereAddonsToConnect)))
            }
        }
    }

    private fun publishState(additionalKg: Double?, areThereAddonsToStore: Boolean) {
        // Share of the month's remaining limit taken by the chosen kg, fixed at 100 once the limit
        // is used up. Example: kg 3, limit 20 and month 14 give 50. It can pass 100 after a step
        // that overshoots.
        val percentage =
                if (carbonStatus.compensationLimit <= carbonStatus.compensationMonth) 100
                else ((project.kg / (carbonStatus.compensationLimit - carbonStatus.compensationMonth) * 100).toInt())

        postAction(CarbonState(
                project,
                canCompensate = canCompensate(),
                remainingKg = remainingKg(),
                percent = percentage,
                hasCompensation = carbonStatus.hasSimCard && project.kg > 0.0,
                hasAddons = areThereAddonsToStore,
                additionalKg = additionalKg ?: 0.0))
    }

    /**
     * Curried so the addons flag travels down the chain: given the flag, it returns the callback
     * for the loaded project list.
     */
    private val projectsLoaded: (Boolean) -> (List<RecycleProject>) -> Unit = {
        areThereAddonsToConnect ->
        {
            getCompensationByProjectUseCase(viewModelScope,
                    GetCompensationParams(project.uuid),
                    carbonInfoCallback(it,
                            areThereAddonsToConnect))
        }
    }

    /**
     * Wraps a status handler into a result callback; on error, the retry reloads status with the
     * same handler.
     */
    private val loadStatus: ((CarbonStatus) -> Unit) -> (Result<AppError, CarbonStatus>) -> Unit = {
        handleStatus ->
        {
            it.fold(
                {
                    showError(it) { loadStatusUseCase(viewModelScope, CarbonStatusParams(true), loadStatus(handleStatus)) }
                },
                {
                    handleStatus(it)
                }
            )
        }
    }

    /**
     * Same shape for the project list; a retry reuses setProjects, so the chain resumes where it
     * stopped.
     */
    private val loadProjects: ((List<RecycleProject>) -> Unit) -> (Result<AppError, List<RecycleProject>>) -> Unit = {
        setProjects ->
        {
            it.fold(
                { isProjectLoadError ->
                    showError(isProjectLoadError) { getPortfolioProjectsUseCase(viewModelScope, null, loadProjects(setProjects)) }
                },
                { projects ->
                    setProjects(projects)
                }
            )
        }
    }

    /**
     * Carries the loaded list and flag to the success step; a failure refetches only the
     * compensation and keeps the list.
     */
    private val carbonInfoCallback: (List<RecycleProject>, Boolean) -> (Result<AppError, Double?>) -> Unit = {
        projects, areThereAddonsToStore -> {
        it.fold(
                fun(error) = showError(error) {
                    getCompensationByProjectUseCase(viewModelScope,
                        GetCompensationParams(project.uuid),
                        carbonInfoCallback(projects,
                                areThereAddonsToStore))
                },
                fun(additionalKg) {carbonInfoCallbackSuccess(projects, areThereAddonsToStore, additionalKg)})
        }
    }

    private val carbonInfoCallbackSuccess: (List<RecycleProject>, Boolean, Double?) -> Unit = {
        projects, areThereAddonsToStore, additionalKg ->
        loadStatusUseCase(viewModelScope, CarbonStatusParams(true), loadStatus { newCarbonStatus ->
            // take the project from the reloaded list, or a copy when it is no longer there
            project = projects.firstOrNull { it.uuid == project.uuid } ?: project.copyWithDefaults()
            // Status, project and sliderKg change together here, only after all three loads
            // succeed.
            carbonStatus = newCarbonStatus
            sliderKg = additionalKg
            publishState(sliderKg, areThereAddonsToStore && !addonsConnected)
        })
    }
}
