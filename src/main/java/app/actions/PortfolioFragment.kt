/*
 * Shows a carbon-compensation portfolio screen: a project list, the total kilograms compensated,
 * and buttons and a title whose visibility and text follow the compensation state that
 * ProjectsViewModel sends back. The view model is built with the CampaignRequest read from the
 * fragment arguments. The fragment sends it events (initial load, pull-to-refresh, return from a
 * project screen, back press) and renders the ViewActions and ViewEffects it emits. Refresh
 * progress sets scrollState, and updateColors turns that state into toolbar and status bar
 * colours. Refresh listeners are attached in onResume and removed in onPause, so they only fire
 * while the screen is resumed.
 */
package app.actions

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import databinding.FragmentPortfolioBinding
import dialog.showErrorDialog
import navigation.BackClicked
import analytics.trackScreen
import app.ui.ext.DateFormatter
import app.ui.ext.DateFormatPreset
import app.ui.ext.Formatters
import app.campaign.CampaignRequest
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.recycle.RecycleProject
import screen.Screen
import app.ui.spacing.addSpacing
import app.sustainability.SustainabilityContainerViewModel
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.undo.usagehistory.UsageHistoryTypeItem

class PortfolioFragment :
    BaseFragment(R.layout.fragment_portfolio) {

    override val binding: FragmentPortfolioBinding by viewBinding(FragmentPortfolioBinding::bind)
    /**
     * Building the view model reads portfolioData, so a missing or wrongly typed argument throws
     * as soon as the view model is first accessed.
     */
    override val viewModel: ProjectsViewModel by viewModel { parametersOf(portfolioData) }
    private val portfolioData: CampaignRequest by lazy {
        // With no arguments bundle this is null, which fails the type check below and throws the
        // same IllegalArgumentException as a value of the wrong type.
        val value = arguments?.get(KEY_PORTFOLIO_DATA)
        if (value !is CampaignRequest) {
            throw IllegalArgumentException(
                "Extra with key \"$KEY_PORTFOLIO_DATA\" from type ${CampaignRequest::class.java} was not found"
            )
        }
        value
    }
    /**
     * Scoped to the activity rather than this fragment; its addons list decides
     * areThereAddonsToConnect in every data request sent from here.
     */
    val sustainabilityContainerViewModel: SustainabilityContainerViewModel by activityViewModel()

    /**
     * Read by updateColors and written by scrollListener; it starts at IDLE_ON_TOP, so the first
     * onResume paints the top style.
     */
    var scrollState: ScrollState = ScrollState.IDLE_ON_TOP

    // The top style is kept only while the content sits at the very top and no refresh is running.
    private val scrollListener: (Float) -> Unit = {
        scrollState = if (it == 0f && !binding.refreshLayout.isRefreshing) {
            ScrollState.IDLE_ON_TOP
        } else {
            // Any non-zero progress, or an active refresh, maps here; for example a pull at 0.3f
            // gives REFRESHING, which keeps the blue toolbar but not the blue status bar.
            ScrollState.REFRESHING
        }

        updateColors()
    }

    /**
     * Reloads everything on pull-to-refresh; the spinner is stopped only when
     * UpdateProjectsAndTotalKg or ShowError comes back.
     */
    private val refreshListener: () -> Unit = {
        viewModel.handleEvent(
            UpdateAllData(
                areThereAddonsToConnect = sustainabilityContainerViewModel.addons.isNotEmpty()
            )
        )
    }

    /**
     * Lazy on the fragment instance, so one adapter is created and then reused; it starts empty
     * and is filled through setRecyclerItems in updateProjects.
     */
    private val projectsAdapter by lazy {
        createAdapter(
            emptyList<RecycleProject>(),
            ProjectItemViewHolderFactory,
            ProjectItemBinder(this)
        )
    }

    /**
     * Two separate choices are made from scrollState: toolbar and text colours first, then the
     * status bar colour and the flag passed with it.
     */
    fun updateColors() {
        val bgBlackColor = colorProvider.getColor(R.color.bg_black)
        val bgBlack3Color = colorProvider.getColor(R.color.bg_black3)
        val blueColor = colorProvider.getColor(R.color.blue)
        val whiteColor = colorProvider.getColor(R.color.white)
        var statusBarColorResId = R.color.bg_black3

        // The top and refreshing states share the blue toolbar with dark icons and text; the
        // description state uses a dark toolbar with white icons and text.
        when (scrollState) {
            ScrollState.IDLE_ON_TOP, ScrollState.REFRESHING -> {
                binding.toolbar.setBackgroundColor(blueColor)
                binding.ivBackButton.setColorFilter(bgBlackColor)
                binding.ct.setCollapsedTitleTextColor(bgBlackColor)
                binding.tvAbout.setTextColor(bgBlackColor)
            }
            ScrollState.IDLE_ON_DESCRIPTION -> {
                binding.toolbar.setBackgroundColor(bgBlack3Color)
                binding.ivBackButton.setColorFilter(whiteColor)
                binding.ct.setCollapsedTitleTextColor(Color.WHITE)
                binding.tvAbout.setTextColor(Color.WHITE)
            }
        }

        // The status bar turns blue only at IDLE_ON_TOP; REFRESHING and IDLE_ON_DESCRIPTION keep
        // bg_black3, and the flag below is true only in the top case.
        when (scrollState) {
            ScrollState.IDLE_ON_TOP -> {
                statusBarColorResId = R.color.blue
            }
            ScrollState.REFRESHING,
            ScrollState.IDLE_ON_DESCRIPTION,
            -> Unit
        }

        changeStatusBarColor(
            statusBarColorResId,
            scrollState == ScrollState.IDLE_ON_TOP,
        )
    }

    /**
     * Both actions pass the same fields to updateProjects; other actions are ignored.
     */
    override fun observeViewAction(action: ViewAction) {
        when (action) {
            is UpdateProjectsState -> updateProjects(
                projects = action.projects,
                isCompensateAvailable = action.isCompensateAvailable,
                kgLeftToCompensate = action.availableKgForCompensate,
                progressPercentageOfCompensatedArea = action.compensateProgressPercent,
                isCompensateOptionAvailable = action.isCompensateButtonVisible,
                isAddForCompensateAvailable = action.canBuyAddons,
                isMainActivatedSimCard = action.mainSimIsActivated
            )
            is UpdateProjectsAndTotalKg -> {
                // Refresh is stopped here because this action is what a full data update returns.
                binding.refreshLayout.finishRefreshing()
                // Replaces the total that onViewCreated first set from the arguments.
                binding.tvKg.text = getString(R.string.kg_format, Formatters.formatKilograms(action.totalKg))
                updateProjects(
                    projects = action.projects,
                    isCompensateAvailable = action.isCompensateAvailable,
                    kgLeftToCompensate = action.availableKgForCompensate,
                    progressPercentageOfCompensatedArea = action.compensateProgressPercent,
                    isCompensateOptionAvailable = action.isCompensateButtonVisible,
                    isAddForCompensateAvailable = action.canBuyAddons,
                    isMainActivatedSimCard = action.mainSimIsActivated
                )
            }
            else -> Unit
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is ShowError -> {
                // The spinner is stopped so a failed refresh does not leave it running; the retry
                // function becomes the dialog's positive button action.
                binding.refreshLayout.finishRefreshing()
                showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.retryFunction)
            }
            is GoToBack -> {
                // The result is sent before leaving, so a listener under KEY_RESULT on the
                // previous screen gets the updated portfolio data.
                router.sendResult(effect.portfolioData, KEY_RESULT)
                router.navigateBack()
            }
            is GoToPortfolioProjectScreen -> {
                router.navigate(screenList.portfolioProjectScreen(effect.portfolioProjectData))
            }
            is OpenUsageHistory -> {
                // History opens on the COMPENSATION category for this portfolio's code, starting
                // from the date the effect supplies.
                router.navigate(
                    screenList.usageHistoryScreen(
                        UsageHistoryTypeItem.UsageHistoryCategory.COMPENSATION,
                        portfolioData.portfolio.code,
                        effect.minimalDate,
                    )
                )
            }
            else -> Unit
        }
    }

    override fun onBackPressed() {
        // Back is routed through the view model instead of popping directly, so that the GoToBack
        // effect can carry the result.
        viewModel.handleEvent(BackClicked)
    }

    override fun onPause() {
        super.onPause()
        // Restores the default bar colours and undoes the listener setup from onResume, keeping
        // registrations paired across repeated pause and resume.
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        binding.refreshLayout.removeProgressListener(scrollListener)
        binding.refreshLayout.removeOnRefreshListener(refreshListener)
    }

    override fun onResume() {
        super.onResume()
        // Animated GIFs are decoded with ImageDecoder on API 28+ and with GifDecoder below.
        val imageLoader = ImageLoader.Builder(binding.imgLoadingIndicator.context)
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        // A new ImageLoader is built on each resume, with its decoder chosen as described above.
        binding.imgLoadingIndicator.load(R.drawable.gif_preloader, imageLoader)
        binding.refreshLayout.addOnRefreshListener(refreshListener)
        binding.refreshLayout.addProgressListener(scrollListener)
        // Repaints from the current scrollState, because onPause reset the status bar to its
        // default.
        updateColors()
        changeNavigationBarColor(R.color.bg_black3)
        trackScreen(Screen.SCREEN_PORTFOLIO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Shows the total from the arguments at once, before any data comes back from the view
            // model.
            tvKg.text = getString(R.string.kg_format, Formatters.formatKilograms(portfolioData.carbonStatus.compensationTotal))
            rvPortfolioProjects.adapter = projectsAdapter
            rvPortfolioProjects.addSpacing(R.dimen.size_24, R.dimen.size_8)
            // With no item animator, updates from setRecyclerItems are applied without change
            // animations.
            rvPortfolioProjects.itemAnimator = null
            ivBackButton.setOnClickListener(
                BackClickListener(this@PortfolioFragment)
            )
            btnGetExtraKg.setOnClickListener(
                ProjectsNavigateClickListener(this@PortfolioFragment)
            )
            btnCompensate.setOnClickListener(
                CompensateClickListener(this@PortfolioFragment)
            )
            tvAbout.setOnClickListener(
                ScreenListNavigateClickListener(this@PortfolioFragment)
            )
            btnCompensationHistory.setOnClickListener(
                RetryClickListener(this@PortfolioFragment)
            )
        }

        // The result payload is ignored; any result from the project screen triggers a full
        // reload.
        router.setResultListener("PortfolioProjectFragment.result_key") { _ ->
            viewModel.handleEvent(
                UpdateAllData(
                    areThereAddonsToConnect = sustainabilityContainerViewModel.addons.isNotEmpty()
                )
            )
        }
        binding.nsvContent.setOnScrollChangeListener(
            PortfolioScrollChangeListener(
                binding,
                this,
            )
        )
        // The initial load is sent as AddKgToCompensationLimit with 0.0 extra kilograms.
        viewModel.handleEvent(
            AddKgToCompensationLimit(
                additionalKg = 0.0,
                areThereAddonsToConnect = sustainabilityContainerViewModel.addons.isNotEmpty(),
            )
        )
    }

    /**
     * The flags are applied independently to the list, the kg-left group and the two buttons; for
     * example, compensate unavailable with addons buyable hides vgKgLeft and shows btnGetExtraKg,
     * while compensate available always hides btnGetExtraKg.
     */
    fun updateProjects(
        projects: List<RecycleProject>,
        isCompensateAvailable: Boolean,
        kgLeftToCompensate: Double,
        progressPercentageOfCompensatedArea: Int,
        isCompensateOptionAvailable: Boolean,
        isAddForCompensateAvailable: Boolean,
        isMainActivatedSimCard: Boolean,
    ) {
        binding.rvPortfolioProjects.setRecyclerItems(projects)
        binding.vgKgLeft.isVisible = isCompensateAvailable
        binding.btnGetExtraKg.isVisible = !isCompensateAvailable && isAddForCompensateAvailable
        binding.btnCompensate.isVisible = isCompensateOptionAvailable

        // Branch order matters: an inactive SIM wins even when compensation is available. vgKgLeft
        // can then be visible, but its text and progress are not refreshed in this call.
        when {
            !isMainActivatedSimCard -> {
                binding.tvPortfolioTitle.text = buildDefaultStyledTextForFragment(
                    this,
                    getString(R.string.sustainability_portfolio_title_all_projects),
                    getString(R.string.sustainability_main_portfolio_compensate_unavailable_sim_not_activated_description)
                )
            }
            isCompensateAvailable -> {
                binding.tvPortfolioTitle.text = buildDefaultStyledTextForFragment(
                    this,
                    getString(R.string.sustainability_portfolio_title_kick_ass_projects),
                    getString(R.string.sustainability_main_portfolio_compensate_available_description)
                )
                binding.tvKgLeft.text = getString(
                    R.string.sustainability_main_kg_left,
                    Formatters.formatKilograms(kgLeftToCompensate)
                )
                // Animates the bar to the given integer percentage.
                binding.lpKgLeft.setProgressCompat(progressPercentageOfCompensatedArea, true)
            }
            isAddForCompensateAvailable -> {
                binding.tvPortfolioTitle.text = buildDefaultStyledTextForFragment(
                    this,
                    getString(R.string.sustainability_portfolio_title_all_projects),
                    getString(R.string.sustainability_main_portfolio_get_extra_kg_description)
                )
            }
            else -> {
                // The fallback description includes today's date formatted as day and month.
                binding.tvPortfolioTitle.text = buildDefaultStyledTextForFragment(
                    this,
                    getString(R.string.sustainability_portfolio_title_kick_ass_projects),
                    getString(
                        R.string.sustainability_main_portfolio_compensate_unavailable_description,
                        DateFormatter.format(LocalDate.now(), DateFormatPreset.DayMonth)
                    )
                )
            }
        }
    }

    /**
     * Only REFRESHING and IDLE_ON_TOP are set in this file; IDLE_ON_DESCRIPTION selects the dark
     * toolbar style in updateColors.
     */
    enum class ScrollState {
        REFRESHING, IDLE_ON_TOP, IDLE_ON_DESCRIPTION
    }

    companion object {
        /**
         * Both keys share this prefix, so KEY_RESULT becomes "PortfolioFragment.result_key".
         */
        private const val BASE_KEY = "PortfolioFragment."
        internal const val KEY_RESULT = "${BASE_KEY}result_key"
        internal const val KEY_PORTFOLIO_DATA = "${BASE_KEY}args_parameters.portfolio_data"
    }
}
