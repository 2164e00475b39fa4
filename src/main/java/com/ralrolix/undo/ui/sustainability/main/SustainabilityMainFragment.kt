/*
 * Renders the sustainability tab: a carbon status card, a list of portfolio projects, a forest
 * preview and pull-to-refresh, all driven by events sent to two view models. Taps and router
 * results become events for the fragment's own SustainabilityMainViewModel or for the
 * activity-scoped SustainabilityContainerViewModel. The fragment's view model answers with view
 * actions (InitUi, UpdateCarbonStatusAndProjects, UpdateProjects, UpdateVillageUi) and view
 * effects (errors, navigation, dialogs), handled in observeViewAction and observeViewEffects. A
 * shimmer placeholder shows from onViewCreated and on every pull-to-refresh until InitUi,
 * UpdateCarbonStatusAndProjects or ShowError stops it. The status bar colour sent to the container
 * depends on carbonStatusColor, the scroll position and the shimmer state.
 */
package com.ralrolix.undo.ui.sustainability.main

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import java.time.LocalDate
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import api.PreferencesRepository
import kotlinx.coroutines.launch
import org.koin.core.component.get
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.ralrolix.undo.R
import com.ralrolix.undo.databinding.FragmentSustainabilityMainScreenBinding
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel.DialogType as RefurbishedDialogType
import be.undo.app.R as AppR
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import undo.domain.carbon.CarbonStatus
import app.sustainability.SustainabilityContainerViewModel
import app.sustainability.event.ChangeBuyAddonsScreenAvailability
import app.sustainability.event.UpdateAddons
import app.sustainability.event.UpdateStatusBarColor
import app.sustainability.event.UpdateSwipePagesAvailability
import app.campaign.CampaignRequest
import app.portfolio2.PortfolioProjectData
import dialog.showErrorDialog
import events.EmissionDetailsClicked
import events.PortfolioDetailsClicked
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import app.ui.ext.Formatters
import app.ui.ext.InsetsType
import app.ui.ext.applyTrailingInsets
import app.ui.ext.getFragmentName
import app.ui.ext.setBackgroundColorRes
import navigation.BackClicked
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recycle.RecycleProject
import app.sustainability.refurbished.ResultListener as RefurbishedResultListener
import app.ui.spacing.addSpacing
import sustainability.AddonsParams
import sustainability.PortfolioClicked
import app.sustainability.events.AddKgToCompensationLimit
import app.sustainability.events.ClearClicked
import app.sustainability.events.CompensateClicked
import app.sustainability.events.DismissErrorClicked
import app.sustainability.events.GoToForestScreen
import app.sustainability.events.GoToPortfolioProjectScreen
import app.sustainability.events.GoToPortfolioScreen
import app.sustainability.events.InitUi
import app.sustainability.events.RetryClicked
import app.sustainability.events.ShowError
import app.sustainability.events.UpdateCarbonStatusAndProjectAndClearKg
import app.sustainability.events.UpdateCarbonStatusAndProjects
import app.sustainability.events.UpdateCarbonStatusAndProjectsAndClearKg
import app.sustainability.events.UpdateProjects
import app.sustainability.events.UpdateVillageUi
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import zenrenix.ResultListener

class SustainabilityMainFragment : BaseFragment(R.layout.fragment_sustainability_main_screen) {

    companion object {
        /**
         * Key on which setupReloadSustainabilityDataListener waits for a reload request; anything
         * posted under it makes the view model receive DismissErrorClicked.
         */
        const val FRAGMENT_RESULT_KEY = "SustainabilityMainFragment.result_key"
    }

    override val binding by viewBinding(FragmentSustainabilityMainScreenBinding::bind)
    override val viewModel: SustainabilityMainViewModel by viewModel()
    /**
     * Activity-scoped, so it is shared with the container. It holds the addon list and the added
     * kg, and it receives the status bar colour and the swipe-paging flag.
     */
    val sustainabilityContainerViewModel: SustainabilityContainerViewModel by activityViewModel()

    /**
     * Colour of the carbon status card and its button. It stays green until the first
     * updateCarbonStatus call, and setStatusBarColor reads it whenever the card is considered on
     * top.
     */
    private var carbonStatusColor = AppR.color.green

    // this is when we need to show the dialog if the wearable
    // was added
    private val zenreNixResultListener: ResultListener = object : ResultListener() {
        override fun onResult() {
            router.showDialog(
                    screenList.actionBottomSheet(
                            stringProvider.getString(R.string.wearable_was_successfully_added_to_co2_tracking),
                            "",
                            htmlContent = { _, _ -> }
                    )
            )
        }
    }

    /**
     * Given to the refurbished screen only for FIRST_START. Its Boolean answer goes back to the
     * view model tagged FIRST_START, whichever screen produced it.
     */
    private val refurbishedTypeResultListener = object : RefurbishedResultListener() {
        override fun onResult(refurbished: Boolean) {
            viewModel.handleEvent(RefurbishedDialogClosed(refurbished, RefurbishedDialogType.FIRST_START))
        }
    }

    /**
     * Created on first access in setupUi with an empty list; rows arrive later through
     * setRecyclerItems in updateProjects.
     */
    private val projectsAdapter by lazy {
        createAdapter(emptyList<RecycleProject>(), PortfolioViewHolderFactory, ProjectItemBinder(this))
    }

    /**
     * A progress of exactly 0f means the pull indicator is at rest, so the colour falls back to
     * the scroll-based default. Any other value, such as 0.4f, forces bg_black3 while the
     * indicator is being dragged.
     */
    private val swipeRefreshProgressListener: (progress: Float) -> Unit = {
        if (it == 0f) {
            setStatusBarColor()
        } else {
            setStatusBarColor(isOnTop = false)
        }
    }

    /**
     * Fired when a pull completes. DismissErrorClicked is the same event the reload result key
     * sends, so a pull asks the view model for fresh data, and the shimmer covers the card until
     * the answer stops it.
     */
    private val swipeRefreshTriggerListener: () -> Unit = {
        viewModel.handleEvent(DismissErrorClicked)
        startShimmer()
        setStatusBarColor(isOnTop = false)
    }

    /**
     * Called from every onResume, so the GIF is loaded again each time through a newly built
     * ImageLoader, and both listeners are added again after onPause removed them.
     */
    private fun initSwipeRefresh() {
        binding.imgLoadingIndicator.apply{
            val gifUrl = R.drawable.gif_preloader

            load(gifUrl, ImageLoader.Builder(this@apply.context).apply {
                components {
                    // The ImageDecoder-based decoder needs API 28 (P) or higher; older devices use
                    // Coil's GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
            }.build())
        }

        binding.swipeRefresh.apply {
            addOnRefreshListener(swipeRefreshTriggerListener)
            addProgressListener(swipeRefreshProgressListener)
        }
    }

    // By default the carbon status color is used while that block is in view and already loaded
    private fun setStatusBarColor(
            isOnTop: Boolean = binding.svContent.scrollY <= binding.vgCarbonStatus.bottom && !binding.sfShimmer.isVisible
    ) {
        // While a refresh is running, no colour is sent at all. Callers cannot override this, not
        // even with an explicit isOnTop.
        if (!binding.swipeRefresh.isRefreshing) {
            sustainabilityContainerViewModel.handleEvent(
                    UpdateStatusBarColor(color = if (isOnTop) carbonStatusColor else AppR.color.bg_black3,
                            fragmentClassName = getFragmentName(this))
            )
        }
    }

    /**
     * Walks the whole view tree depth-first and gives each view and every descendant its own touch
     * listener. Each call replaces any touch listener the view already had.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setSwipeAvailabilityListener(view: View?, allowSwipe: Boolean) {
        view?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN reports the flag, so the container learns at the start of each
                // gesture whether this area may swipe pages.
                sustainabilityContainerViewModel.handleEvent(UpdateSwipePagesAvailability(allowSwipe))
            }
            // The event is still passed to the view's own onTouchEvent, so clicks and scrolling
            // keep working; the listener only observes.
            return@setOnTouchListener v.onTouchEvent(event)
        }

        (view as? ViewGroup)?.children?.forEach {
            setSwipeAvailabilityListener(it, allowSwipe)
        }
    }
    
    /**
     * Each click listener below keeps its own lastClickTime and ignores taps that come within 750
     * ms of the last accepted one. For example, taps at t=1000 and t=1500 ms: the second is
     * dropped, because 500 is not more than 750. A tap at t=1800 ms passes, because 800 is more
     * than 750. The first tap always passes, since lastClickTime starts at 0.
     */
    private fun setupListeners() {
        binding.apply {
            btnEmissionDetails.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        sustainabilityContainerViewModel.handleEvent(EmissionDetailsClicked)
                    }
                }
            })

            btnGetExtraKg.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        sustainabilityContainerViewModel.handleEvent(PortfolioDetailsClicked)
                    }
                }
            })

            btnCompensate.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        // The addon flag is read from the container at tap time, so it reflects
                        // the last UpdateAddons sent from InitUi.
                        viewModel.handleEvent(CompensateClicked(sustainabilityContainerViewModel.addons.isNotEmpty()))
                    }
                }
            })


            vgPortfolio.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        viewModel.handleEvent(PortfolioClicked)
                    }
                }
            })

            vgForest.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        // The forest block sends ClearClicked, not a forest-specific event.
                        // Navigation to the forest happens only if the view model answers with
                        // GoToForestScreen.
                        viewModel.handleEvent(ClearClicked)
                    }
                }
            })

            ivPortfolioInfo.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        router.showDialog(
                                screenList.actionBottomSheet(
                                        title = getString(R.string.what_is_undo_portfolio),
                                        description = getString(R.string.undo_portfolio_details_dialog_description),
                                        htmlContent = { _, _ -> }
                                )
                        )
                    }
                }
            })

            ivForestInfo.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        router.showDialog(
                                screenList.actionBottomSheet(
                                        title = getString(R.string.sustainability_main_forest_title),
                                        description = getString(R.string.forest_details_dialog_description),
                                        htmlContent = { _, _ -> }
                                )
                        )
                    }
                }
            })
        }

        router.setResultListener("PortfolioFragment.result_key") {
            // The cast assumes that only CampaignRequest values are delivered under this key; any
            // other type throws ClassCastException.
            val result = it as CampaignRequest
            // The third argument is the current addon flag from the container, read when the
            // result arrives.
            viewModel.handleEvent(UpdateCarbonStatusAndProjectsAndClearKg(result.projects, result.carbonStatus, sustainabilityContainerViewModel.addons.isNotEmpty()))
        }
        router.setResultListener("PortfolioProjectFragment.result_key") {
            // The same assumption holds here for PortfolioProjectData.
            val result = it as PortfolioProjectData
            viewModel.handleEvent(UpdateCarbonStatusAndProjectAndClearKg(result.project, result.carbonStatus, sustainabilityContainerViewModel.addons.isNotEmpty()))
        }
        // A result from the emission promo opens the refurbished screen in FIRST_START mode, with
        // refurbishedTypeResultListener attached.
        router.setResultListener("EmissionDetailsPromoFragment.result_key") {
            showRefurbishedDialog(RefurbishedDialogType.FIRST_START)
        }
        setupReloadSustainabilityDataListener()

        // Every child of vgContent first blocks page swiping. The later call then lets
        // vgCarbonStatus allow it; if vgCarbonStatus is among those views, its listeners replace
        // the ones the loop set.
        for (view in binding.vgContent.children) setSwipeAvailabilityListener(view, allowSwipe = false)
        setSwipeAvailabilityListener(binding.vgCarbonStatus, allowSwipe = true)
    }

    private fun setupReloadSustainabilityDataListener() {
        // the listener fires once, so it registers itself again after every reload
        router.setResultListener(SustainabilityMainFragment.FRAGMENT_RESULT_KEY) {
            viewModel.handleEvent(DismissErrorClicked)
            setupReloadSustainabilityDataListener()
        }
    }

    /**
     * Runs once per view. The scroll listener's closure holds isCarbonStatusOnTop, so the status
     * bar colour is sent only when the card crosses the top threshold, not on every scroll pixel.
     */
    private fun setupUi() {
        binding.apply {
            vgCarbonStatus.applyTrailingInsets(InsetsType.PADDING)
            vgPullToRefresh.applyTrailingInsets(InsetsType.PADDING)
            rvPortfolioProjects.adapter = projectsAdapter
            rvPortfolioProjects.addSpacing(AppR.dimen.size_24, AppR.dimen.size_8)
            // No item animator, so rows replaced by setRecyclerItems change without animation.
            rvPortfolioProjects.itemAnimator = null
            mtvForestDescriptionText.text = getString(R.string.sustainability_main_forest_description)

            var isCarbonStatusOnTop = true
            svContent.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
                val isOnTop = scrollY < vgCarbonStatus.bottom

                if (isCarbonStatusOnTop != isOnTop) {
                    isCarbonStatusOnTop = isOnTop
                    setStatusBarColor(isOnTop)
                }
            }
        }
    }

    /**
     * NEW_DEVICE opens the screen without a listener, so its outcome never reaches the view model.
     * Only FIRST_START reports back.
     */
    private fun showRefurbishedDialog(type: RefurbishedDialogType) {
        when(type) {
            RefurbishedDialogType.NEW_DEVICE -> router.showDialog(screenList.refurbishedScreen(null))
            RefurbishedDialogType.FIRST_START -> router.showDialog(screenList.refurbishedScreen(refurbishedTypeResultListener))
        }
    }

    /**
     * Locks scrolling, hides the carbon card and disables the portfolio tap. This is also why
     * setStatusBarColor's default treats the card as not on top while the shimmer shows.
     */
    private fun startShimmer() {
        binding.apply {
            svContent.scrollingEnabled = false
            sfShimmer.isVisible = true
            vgCarbonStatus.isVisible = false
            vgPortfolio.isEnabled = false
        }
    }

    /**
     * Reverses every change made by startShimmer. Call it on both the success and the error path,
     * or scrolling stays locked.
     */
    private fun stopShimmer() {
        binding.apply {
            svContent.scrollingEnabled = true
            sfShimmer.isGone = true
            vgCarbonStatus.isVisible = true
            vgPortfolio.isEnabled = true
        }
    }
    
    /**
     * stopShimmer here is the view action's canBuyAddons value. It only gates the buy-addons
     * availability sent to the container at the end.
     */
    private fun updateCarbonStatus(status: CarbonStatus, stopShimmer: Boolean) {
        binding.apply {
            tvCO2Emitted.text = buildDefaultStyledTextForFragment(
                    this@SustainabilityMainFragment,
                    title = getString(R.string.kg_format, Formatters.formatKilograms(status.emission)),
                    description = getString(R.string.sustainability_main_emittion),
                    titleColorRes = AppR.color.bg_black,
                    descriptionColorRes = AppR.color.bg_black
            )

            tvCO2Compensated.text = buildDefaultStyledTextForFragment(
                    this@SustainabilityMainFragment,
                    title = getString(R.string.kg_format, if (status.hasSimCard) Formatters.formatDecimal(status.compensationMonth) else Formatters.formatDecimal(0.0)),
                    description = getString(R.string.sustainability_main_compensation),
                    titleColorRes = AppR.color.bg_black,
                    descriptionColorRes = AppR.color.bg_black
            )

            // The remainder is clamped at zero. With a limit of 50 and 62 compensated this month,
            // 50 - 62 = -12 is shown as 0. updateProjects may overwrite this text with its own
            // kgLeft.
            tvKgLeft.text = getString(R.string.sustainability_main_kg_left, Formatters.formatDecimal((status.compensationLimit - status.compensationMonth).coerceAtLeast(0.0)))

            // The colour is set before setStatusBarColor so the bar takes the new status colour
            // when the card is on top.
            carbonStatusColor = if (status.inCompensationLimit) AppR.color.green else AppR.color.grey
            setStatusBarColor()

            vgCarbonStatus.setBackgroundColorRes(carbonStatusColor)
            btnEmissionDetails.backgroundTintList = ContextCompat.getColorStateList(requireContext(), carbonStatusColor)

            // The first matching case wins: no SIM, then within the limit, then a styled
            // over-limit title with a description.
            tvCarbonStatusTitle.text =
                if (!status.hasSimCard) {
                    getString(R.string.sustainability_main_carbon_sim_not_activated_title)
                } else if (status.inCompensationLimit) {
                    getString(R.string.sustainability_main_carbon_neutral_title)
                } else {
                    buildDefaultStyledTextForFragment(
                            this@SustainabilityMainFragment,
                            title = getString(R.string.sustainability_main_carbon_negative_title),
                            description = getString(R.string.sustainability_main_carbon_negative_description),
                            titleColorRes = AppR.color.bg_black,
                            descriptionColorRes = AppR.color.bg_black
                    )
                }
        }
        // Buying addons is offered only when canBuyAddons is true and the status is outside the
        // compensation limit.
        sustainabilityContainerViewModel.handleEvent(ChangeBuyAddonsScreenAvailability(stopShimmer && !status.inCompensationLimit))
    }
    
    /**
     * The parameters are filled positionally from the view actions: statusActive from
     * isCompensateAvailable, kgLeft from availableKgForCompensate, maxVisibleProjects from
     * compensateProgressPercent, compensationAvailable from isCompensateButtonVisible, stopShimmer
     * from canBuyAddons, and simStatusAvailable from mainSimIsActivated.
     */
    private fun updateProjects(
            items: List<RecycleProject>,
            statusActive: Boolean,
            kgLeft: Double,
            maxVisibleProjects: Int,
            compensationAvailable: Boolean,
            stopShimmer: Boolean,
            simStatusAvailable: Boolean
    ) {
        binding.apply {
            rvPortfolioProjects.setRecyclerItems(items)

            vgKgLeft.isVisible = statusActive
            // The extra-kg button shows only when compensation is inactive and stopShimmer
            // (canBuyAddons) is true.
            btnGetExtraKg.isVisible = !statusActive && stopShimmer
            btnCompensate.isVisible = compensationAvailable

            // The description text is chosen in this order: no SIM, compensation active, extra kg
            // can be bought, otherwise unavailable with today's date. A missing SIM skips the
            // kg-left and progress updates even when statusActive is true.
            if (!simStatusAvailable) {
                mtvDescriptionText.text = getString(R.string.sustainability_main_portfolio_compensate_unavailable_sim_not_activated_description)
            } else {
                if (statusActive) {
                    mtvDescriptionText.text = getString(R.string.sustainability_main_portfolio_compensate_available_description)
                    tvKgLeft.text = getString(R.string.sustainability_main_kg_left, Formatters.formatDecimal(kgLeft))
                    // The progress bar is set from maxVisibleProjects, which carries
                    // compensateProgressPercent, and the change is animated.
                    lpKgLeft.setProgressCompat(maxVisibleProjects, true)
                } else if (stopShimmer) {
                    mtvDescriptionText.text = getString(R.string.sustainability_main_portfolio_get_extra_kg_description)
                } else {
                    // The date is always today's, taken from LocalDate.now() at render time and
                    // formatted with the DayMonthName preset.
                    mtvDescriptionText.text = getString(R.string.sustainability_main_portfolio_compensate_unavailable_description, DateFormatter.format(LocalDate.now(), DateFormatPreset.DayMonthName))
                }
            }
        }
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when(action) {
            is InitUi -> {
                // The shimmer is stopped before the carbon status is applied, so setStatusBarColor
                // inside updateCarbonStatus can already pick the card colour.
                binding.swipeRefresh.finishRefreshing()
                stopShimmer()
                // Addons are pushed to the container first; later taps and router results read
                // addons.isNotEmpty() from there.
                sustainabilityContainerViewModel.handleEvent(UpdateAddons(action.availableAddons))
                updateCarbonStatus(action.carbonStatus, action.canBuyAddons)
                updateProjects(
                        action.projects,
                        action.isCompensateAvailable,
                        action.availableKgForCompensate,
                        action.compensateProgressPercent,
                        action.isCompensateButtonVisible,
                        action.canBuyAddons,
                        action.mainSimIsActivated
                )
                // A null preview project leaves the current village preview unchanged.
                action.villagePreviewProject?.let {
                    binding.ivVillagePreview.invalidateItem(it)
                }
            }

            is UpdateCarbonStatusAndProjects -> {
                updateCarbonStatus(action.carbonStatus, action.canBuyAddons)

                updateProjects(
                        action.projects,
                        action.isCompensateAvailable,
                        action.availableKgForCompensate,
                        action.compensateProgressPercent,
                        action.isCompensateButtonVisible,
                        action.canBuyAddons,
                        action.mainSimIsActivated
                )

                // The shimmer stops only after both updates. If it was showing, the
                // setStatusBarColor call inside updateCarbonStatus still saw it and chose
                // bg_black3, unless a refresh suppressed the call.
                stopShimmer()
            }

            is UpdateProjects -> {
                updateProjects(
                        action.projects,
                        action.isCompensateAvailable,
                        action.availableKgForCompensate,
                        action.compensateProgressPercent,
                        action.isCompensateButtonVisible,
                        action.canBuyAddons,
                        action.mainSimIsActivated
                )
            }

            is UpdateVillageUi -> {
                binding.ivVillagePreview.invalidateItem(action.item)
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when(effect) {
            is ShowError -> {
                // Ends the refresh and the shimmer before the dialog, so the screen is usable
                // again; the dialog's positive button runs the effect's retryFunction.
                binding.swipeRefresh.finishRefreshing()
                stopShimmer()
                showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.retryFunction)
            }
            is GoToPortfolioScreen -> router.navigateTo(screenList.portfolioScreen(effect.portfolioData))
            is GoToForestScreen -> router.navigateTo(screenList.villageMapScreen(effect.villageProjects, effect.isSecondaryUser))
            is GoToPortfolioProjectScreen -> router.navigateTo(screenList.portfolioProjectScreen(effect.portfolioProjectData))
            // RetryClicked as an effect opens the add-email screen.
            RetryClicked -> router.navigateTo(screenList.addEmailScreen())
            is ShowRefurbishedDialog -> {
                showRefurbishedDialog(effect.dialogType)
            }
            is AddonsParams -> router.showDialog(screenList.addWearableSheet(zenreNixResultListener))
        }
    }

    /**
     * Back handling goes to the container view model; this fragment does not pop itself.
     */
    override fun onBackPressed() {
        sustainabilityContainerViewModel.handleEvent(BackClicked)
    }

    /**
     * Pairs with initSwipeRefresh in onResume, so the listeners are added once per resume after
     * being removed here.
     */
    override fun onPause() {
        super.onPause()
        binding.swipeRefresh.apply {
            removeProgressListener(swipeRefreshProgressListener)
            removeOnRefreshListener(swipeRefreshTriggerListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends this fragment's colour again, tagged with its class name, each time it returns to
        // the foreground.
        setStatusBarColor()
        // Pages are requested again on every resume, passing the bought kg not yet taken and the current addon state.
        viewModel.handleEvent(AddKgToCompensationLimit(sustainabilityContainerViewModel.takeAddedKg(), sustainabilityContainerViewModel.addons.isNotEmpty()))
        initSwipeRefresh()
        binding.apply {
            // Scrolling stays locked while the shimmer from onViewCreated or a pending refresh is
            // still visible.
            svContent.scrollingEnabled = !sfShimmer.isVisible
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab's first opening takes a customer who has not finished the intro tour through it.
        lifecycleScope.launch { if (!get<PreferencesRepository>().hasPromoBeenShown()) router.navigateTo(screenList.sustainabilityIntroScreen()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer starts before the listeners are set up, so the placeholder shows until the
        // first InitUi or ShowError arrives.
        startShimmer()
        setupUi()
        setupListeners()
    }
}
