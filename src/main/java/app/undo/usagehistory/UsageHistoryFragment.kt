/*
 * Shows usage history for the category given in the fragment arguments: a pager of period-type
 * pages, a row of chips mirroring the pager, and a paged history list. Taps, page swipes,
 * pull-to-refresh and picker results become intents to UsageHistoryViewModel. Replies arrive as
 * UiState in observeViewStates, as UiEffect in observeViewAction and as UiAction in
 * observeViewEffects. showCheeps, highlightColor and periodLabel hold state that refreshUi reads
 * to redraw toolbar colours, the spanned title and the date text. Listeners are attached in
 * onResume and detached in onPause, so they are registered only while the fragment is resumed.
 */
package app.undo.usagehistory

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.ralrolix.undo.core.models.results.DatePickerResult
import com.google.android.material.appbar.AppBarLayout
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.screenName
import app.binding.FragmentUsageHistoryBinding
import app.devices.emissions.TimeRange
import app.picker.PickerItem
import app.picker.PickerResultListener
import app.picker.PickerButtonStyle
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.BindingAdapter
import app.ui.base.ItemListAdapter
import app.ui.base.createAdapter
import app.ui.base.setPagerItems
import app.ui.base.setRecyclerItems
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import app.ui.ext.SpanFactory
import app.ui.spacing.EdgeSpacingItemDecoration
import app.undo.usagehistory.UsageHistoryViewModel.UsageHistoryIntent
import emission.EmissionPeriod
import datepicker.DatePickerResultListener
import dialog.showErrorDialog
import screen.Screen

class UsageHistoryFragment : BaseFragment(R.layout.fragment_usage_history) {

    /**
     * Read lazily from the arguments bundle on first use, in onViewCreated or refreshUi; require
     * throws IllegalArgumentException when the entry is missing or has another type.
     */
    val args: UsageHistoryParameters by lazy {
        val parameters = arguments?.get("UsageHistoryFragment.args_parameters")
        require(parameters is UsageHistoryParameters) {
            "Extra with key \"UsageHistoryFragment.args_parameters\" from type ${UsageHistoryParameters::class.java} was not found"
        }
        parameters
    }

    override val viewModel: UsageHistoryViewModel by viewModel()

    override val binding: FragmentUsageHistoryBinding by viewBinding(FragmentUsageHistoryBinding::bind)

    /**
     * A colour resource id, not a resolved colour. ChipsUpdate replaces it with action.titleResId,
     * and it drives the toolbar, the status bar and the picker button style.
     */
    var highlightColor = R.color.green
    /**
     * True while the app bar is fully collapsed; it then shows the chip row instead of the
     * expanded header.
     */
    private var showCheeps = true
    /**
     * Text placed into both the title and the date line. ShowPeriodPicker replaces it.
     */
    private var periodLabel = stringProvider.get(R.string.current_month).lowercase()
    /**
     * Cleared briefly while the pager is moved from code, so that move is not sent back as a
     * ChipSelected intent.
     */
    private var isPageListening = true
    /**
     * Collects the current history flow into historyAdapter; each new UiState cancels and replaces
     * it.
     */
    private var observeJob: Job? = null

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (isPageListening) viewModel.handleIntent(UsageHistoryIntent.ChipSelected(position))
        }
    }

    private val datePickerListener = object : DatePickerResultListener() {
        override fun onResult(result: DatePickerResult.Result) {
            viewModel.handleIntent(UsageHistoryIntent.DateSelected2(result.data))
        }
    }

    private val emissionTypeListener = object : PickerResultListener() {
        override fun onItemsConfirmed(newItems: List<PickerItem>, selectedIndex: Int) {
            // Maps the confirmed index by enum ordinal, so selectedIndex must lie within
            // TimeRange.values(), while live changes below go through TimeRange.fromId.
            val type = TimeRange.values()[selectedIndex]
            viewModel.handleIntent(UsageHistoryIntent.PeriodTypeSelected(type))
        }

        override fun onItemsChanged(newItems: List<PickerItem>, selectedIndex: Int) {
            val type = TimeRange.fromId(selectedIndex)
            viewModel.handleIntent(UsageHistoryIntent.PeriodTypeSelected(type))
        }
    }

    private val pagerAdapter by lazy {
        createAdapter(emptyList(), UsageHistoryTypeHolderFactory, UsageHistoryTypeBinder(this))
    }

    private val historyAdapter by lazy {
        ItemListAdapter<UsageHistoryItem, BindingAdapter.BindingViewHolder<*>>(UsageHistoryItemBinder(this))
    }

    private val cheepsAdapter by lazy {
        createAdapter(emptyList(), ChipViewHolderFactory, ChipItemBinder(this))
    }

    /**
     * Pull-to-refresh handler: asks for a reload, then swaps content for the shimmer placeholder
     * until stopShimmer runs on new state or an error.
     */
    private val loadingListener: () -> Unit = {
        viewModel.handleIntent(UsageHistoryIntent.ReloadPeriod)
        with(binding) {
            iShimmer.llMain.isVisible = true
            clContent.isVisible = false
            applyLoadingState(LoadingState.REFRESHING)
        }
    }

    /**
     * A progress of exactly 0 means the refresh layout rests at the top and uses the highlight
     * colour; any pull distance switches to the refreshing colour.
     */
    private val pageOffsetListener: (Float) -> Unit = {
        val progress = if (it == 0.0f) LoadingState.IDLE_ON_TOP else LoadingState.REFRESHING
        applyLoadingState(progress)
    }

    // Switches between the expanded header and the collapsed cheeps layout
    private val tabClickListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val isCollapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
        // Offsets arrive for every scrolled pixel, so refreshUi runs only when the collapsed flag
        // flips. For example, offset -120 with a scroll range of 120 counts as collapsed.
        if (showCheeps != isCollapsed) {
            showCheeps = isCollapsed
            refreshUi()
        }
    }

    /**
     * Detaches exactly the three listeners added in onResume, so a later resume does not register
     * them a second time.
     */
    override fun onPause() {
        changeStatusBarColorToDefault()
        binding.root.removeOnRefreshListener(loadingListener)
        binding.root.removeProgressListener(pageOffsetListener)
        binding.abl.removeOnOffsetChangedListener(tabClickListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshUi()
        with(binding) {
            // Loads the animated preloader: ImageDecoderDecoder on API 28 and above, GifDecoder
            // below. A new loader is built on each resume.
            val imageLoader = ImageLoader.Builder(imgLoadingIndicator.context)
                .components {
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            imgLoadingIndicator.load(R.drawable.gif_preloader, imageLoader)
            root.addOnRefreshListener(loadingListener)
            root.addProgressListener(pageOffsetListener)
            abl.addOnOffsetChangedListener(tabClickListener)
            val screen = when (args.type) {
                UsageHistoryTypeItem.UsageHistoryCategory.CONTRIBUTIONS -> Screen.SCREEN_USAGE_HISTORY_FROM_VILLAGE
                else -> Screen.SCREEN_USAGE_HISTORY
            }
            screenName(screen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            vpEmissionType.run {
                adapter = pagerAdapter
                // Moves each page toward the centre by 24dp per page of offset, so a neighbour at
                // position 1 is drawn 24dp to the left and its edge peeks in.
                setPageTransformer { page, position ->
                    page.translationX = -position * dimensionProvider.getDimension(R.dimen.size_24)
                }
                // Keeps one page on each side laid out, so the peeking neighbours are already
                // drawn.
                offscreenPageLimit = 1
                val itemDecoration = EdgeSpacingItemDecoration(
                    resources.getDimension(R.dimen.size_24).toInt(),
                    resources.getDimension(R.dimen.size_24).toInt(),
                    resources.getDimension(R.dimen.size_24).toInt(),
                    resources.getDimension(R.dimen.size_70).toInt()
                )
                addItemDecoration(itemDecoration)
                registerOnPageChangeCallback(pageChangeListener)
            }
            rvHistory.run {
                adapter = historyAdapter
                setHasFixedSize(true)
                // Without animations, the notifyDataSetChanged in refreshUi redraws rows in place
                // rather than cross-fading them.
                itemAnimator = null
            }
            rvCheeps.run {
                adapter = cheepsAdapter
                itemAnimator = null
            }
            ivBackButton.setOnClickListener(NavigateClickListener(this@UsageHistoryFragment))
            mtvDate.setOnClickListener(EventClickListener(this@UsageHistoryFragment))
            toolbar.setOnClickListener(ViewModelEventClickListener(this@UsageHistoryFragment))
            tvTariffSimulator.setOnClickListener(DebouncedScreenNavigationListener(this@UsageHistoryFragment))
        }
        // Sent last, after all views and adapters are wired, so state arriving from the view model
        // finds them ready.
        viewModel.handleIntent(UsageHistoryIntent.ParamsChanged(args.type, args.simUuid, args.minimalDate))
    }

    override fun observeViewStates(state: BaseViewModel.ViewMessage) {
        super.observeViewStates(state)
        (state as? UsageHistoryViewModel.UiState)?.run {
            // Null fields leave the current pager and chip items as they are.
            types?.let(binding.vpEmissionType::setPagerItems)
            chips?.let(binding.rvCheeps::setRecyclerItems)
            // Only the latest history flow may feed the adapter; collectLatest also drops an
            // unfinished submitData when a newer page arrives.
            observeJob?.cancel()
            observeJob = lifecycleScope.launch(Dispatchers.Main) {
                history?.collectLatest { historyAdapter.submitData(it) }
            }
            // Any new state ends the pull-to-refresh and hides the shimmer.
            binding.root.finishRefreshing()
            stopShimmer()
        }
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        super.observeViewAction(action)
        when (action) {
            is UsageHistoryViewModel.UiEffect.ChipsUpdate -> {
                with(binding) {
                    val selected = action.selectedIndex
                    // Select the page without reporting it back to the view model
                    isPageListening = false
                    vpEmissionType.currentItem = selected
                    isPageListening = true
                    highlightColor = action.titleResId
                    rvCheeps.setRecyclerItems(action.chips)

                    // Scrolls the chip for the selected page to 24dp from the left edge. For
                    // example, a chip left at 300px with 24dp = 72px scrolls by 228px. A chip that
                    // is not laid out gives null, and scrolling to its position is used instead.
                    val vh = rvCheeps.layoutManager?.findViewByPosition(vpEmissionType.currentItem)
                    val offset = vh?.left?.minus(dimensionProvider.getDimensionPixelSize(R.dimen.size_24))

                    if (offset != null) {
                        rvCheeps.smoothScrollBy(offset, 0)
                    } else {
                        rvCheeps.smoothScrollToPosition(vpEmissionType.currentItem)
                    }

                    vpEmissionType.adapter?.run {
                        // Rebinds the selected page and its neighbours so their highlight follows
                        // the new selection. The second argument is a count, not an end index; the
                        // range is kept within the adapter's items.
                        val first = maxOf(0, selected - 1)
                        // For example, selected 0 with 3 items rebinds from 0, count 2. Selected 2
                        // with 3 items rebinds from 1, count 2.
                        notifyItemRangeChanged(first, minOf(selected + 2, itemCount) - first)
                    }

                    refreshUi()
                }
            }
            is UsageHistoryViewModel.UiEffect.ShowPeriodPicker -> {
                // This effect only updates periodLabel and redraws. Period types other than the
                // three handled keep the previous label.
                with(action.periodType) {
                    when (this) {
                        is EmissionPeriod.Custom -> {
                            val locale = resources.configuration.locales[0]
                            val daysPeriod = Duration.between(start, end).toDays()
                            val startDate = DateFormatter.formatDateTimeLocale(start, DateFormatPreset.DayMonth, locale)
                            val endDate = DateFormatter.formatDateTimeLocale(end, DateFormatPreset.DayMonth, locale)
                            val isDifferentDay = start.toLocalDate() != end.toLocalDate()

                            // Two times on the same calendar day, eight hours apart, give
                            // daysPeriod 0 and isDifferentDay false, so only the start date is
                            // shown. Crossing midnight shows a range even under one day.
                            periodLabel = if (daysPeriod > 1 || isDifferentDay) {
                                "$startDate - $endDate"
                            } else startDate
                        }
                        is EmissionPeriod.CurrentMonth -> periodLabel = stringProvider.get(R.string.current_month).lowercase()
                        is EmissionPeriod.CurrentWeek -> periodLabel = stringProvider.get(R.string.current_week).lowercase()
                        else -> {
                            // no-op
                        }
                    }
                }
                refreshUi()
            }
            else -> {
                // no-op
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        super.observeViewEffects(effect)
        when (effect) {
            is UsageHistoryViewModel.UiAction.ShowPeriodDialog -> {
                // Uses the later of the period start and args.minimalDate, so the range picker
                // never opens before the minimal date. When the two are equal, minimalDate is
                // used.
                val minDate = effect.period.start.toLocalDate()
                    .takeIf { it.isAfter(args.minimalDate) } ?: args.minimalDate
                router.navigate(
                    screenList.dateRangePicker(minDate, effect.period.end.toLocalDate(), args.minimalDate, datePickerListener)
                )
            }
            is UsageHistoryViewModel.UiAction.ShowPeriodList -> {
                // Matches the picker buttons to the current highlight colour. Any resource other
                // than blue or yellow falls back to green.
                val buttonStyle = when (highlightColor) {
                    R.color.blue -> PickerButtonStyle.BlueStyle
                    R.color.yellow -> PickerButtonStyle.YellowStyle
                    else -> PickerButtonStyle.GreenStyle
                }
                router.navigate(
                    screenList.pickerSheet(
                        R.string.emission_period,
                        effect.listItems, effect.selectedPeriod.id,
                        emissionTypeListener, style = buttonStyle, isExtraHeight = false, needBackground = true
                    )
                )
            }
            is UsageHistoryViewModel.UiAction.ShowError -> {
                // Clears the refresh and shimmer states first, so the screen is not left loading
                // behind the dialog. Retry runs the callback carried by the effect.
                binding.root.finishRefreshing()
                stopShimmer()
                showErrorDialog(positiveListener = effect.onRetry)
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onDestroy() {
        // Only drops the reference; the job runs in lifecycleScope, which is cancelled when the
        // fragment's lifecycle is destroyed.
        observeJob = null
        super.onDestroy()
    }

    fun applyLoadingState(state: LoadingState) {
        with(binding) {
            // Does nothing while the refresh layout reports refreshing, so the status bar keeps
            // its colour during a refresh.
            if (!root.isRefreshing) {
                val statusBarColor = when (state) {
                    LoadingState.REFRESHING -> R.color.bg_black3
                    LoadingState.IDLE_ON_DESCRIPTION -> R.color.bg_black
                    LoadingState.IDLE_ON_TOP -> highlightColor
                }
                changeStatusBarColor(statusBarColor, state == LoadingState.IDLE_ON_TOP)
            }
        }
    }

    /**
     * Redraws everything that depends on showCheeps, highlightColor and periodLabel. Callers run
     * it after any of them changes, and on resume.
     */
    fun refreshUi() {
        with(binding) {
            val bg = colorProvider.getColor(R.color.bg_black)

            rvCheeps.isVisible = showCheeps
            // Offered once at least one full calendar month has passed since activation
            tvTariffSimulator.isVisible = when {
                !showCheeps -> {
                    val now = LocalDate.now()
                    val diff = args.minimalDate.until(now, ChronoUnit.MONTHS)
                    // until with MONTHS counts whole months only. A minimal date on the 1st needs
                    // one month. Any other day needs two, because its first month is partial. For
                    // example, from the 15th to the 14th two months later gives 1, so the
                    // simulator stays hidden.
                    if (args.minimalDate.dayOfMonth == 1) diff >= 1 else diff >= 2
                }
                else -> false
            }

            if (showCheeps) {
                toolbar.setBackgroundColor(bg)
                ct.setCollapsedTitleTextAppearance(R.style.CollapsingToolbarLayoutCollapsedTextStyleEmissionDefault)
                ivBackButton.setColorFilter(Color.WHITE)
            } else {
                toolbar.setBackgroundColor(colorProvider.getColor(highlightColor))
                abl.setBackgroundResource(highlightColor)
                ct.setContentScrimResource(highlightColor)
                ct.setCollapsedTitleTextAppearance(R.style.CollapsingToolbarLayoutCollapsedTextStyleEmissionGreen)
                ivBackButton.setColorFilter(bg)
            }

            // A visible shimmer wins over the app bar state; otherwise collapsed maps to
            // IDLE_ON_DESCRIPTION and expanded to IDLE_ON_TOP.
            applyLoadingState(
                when {
                    iShimmer.llMain.isVisible -> LoadingState.REFRESHING
                    showCheeps -> LoadingState.IDLE_ON_DESCRIPTION
                    else -> LoadingState.IDLE_ON_TOP
                }
            )

            vGradientTop.isGone = !showCheeps
        }

        val isWhite = showCheeps
        // start ends in one space and end in two. The last character is later replaced by the
        // drop-down icon, and the one before it keeps the icon off the underline.
        val start = stringProvider.get(R.string.usage_history_title_text) + " "
        val end = stringProvider.format(arrayOf(periodLabel), R.string.for_period_text) + "  "

        binding.run {
            // Cleared first; if the drop-down drawable cannot be loaded, the title stays empty.
            ct.title = ""
        }
        val imageSpanTint = if (isWhite) colorProvider.getColor(R.color.white) else colorProvider.getColor(R.color.bg_black)
        drawableProvider.getDrawable(R.drawable.ic_drop_down)?.let { drawable ->
            drawable.setTint(imageSpanTint)
            drawable.setBounds(
                0, 0,
                dimensionProvider.getDimension(R.dimen.size_12).toInt(),
                dimensionProvider.getDimension(R.dimen.size_7).toInt()
            )
            val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            // With a 6-character start and 14-character end (20 in all), bold covers 0 until 6,
            // the underline 6 until 18, and the icon replaces 19 until 20.
            val spanTitle = SpannableString("$start$end").apply {
                setSpan(imageSpan, length - 1, length, 0)
                setSpan(StyleSpan(Typeface.BOLD), 0, start.length, 0)
                setSpan(UnderlineSpan(), start.length, length - 2, 0)
            }
            binding.ct.title = spanTitle

            val color = colorProvider.getColor(R.color.bg_black30)
            val periodLabelSpan = SpanFactory.create(dimensionProvider.getDimensionPixelSize(R.dimen.size_1).toFloat(), color)
            // The span is placed on the last periodLabel.length characters, which matches the
            // label only when the formatted string ends with it.
            val newText = SpannableString(stringProvider.format(arrayOf(periodLabel), R.string.for_period_text)).apply {
                setSpan(periodLabelSpan, length - periodLabel.length, length, 0)
            }
            binding.mtvDate.text = newText
            // Rebinds every history row; its binder was given this fragment when the adapter was
            // created.
            binding.rvHistory.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reverses the loading swap made by loadingListener: hides the shimmer placeholder and shows
     * the content again.
     */
    fun stopShimmer() {
        with(binding) {
            iShimmer.llMain.isVisible = false
            clContent.isVisible = true
        }
    }

    companion object {}

    /**
     * Status bar states: the refresh colour, bg_black under the collapsed chip layout, or
     * highlightColor when the expanded header is at the top.
     */
    enum class LoadingState {
        REFRESHING,
        IDLE_ON_TOP,
        IDLE_ON_DESCRIPTION
    }
}
