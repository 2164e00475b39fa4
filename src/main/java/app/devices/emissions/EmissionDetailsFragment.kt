/*
 * Shows a CO2 emission detail screen: a collapsing header whose title names the selected period, a
 * chart summary, telecom usage totals and a list of tracked devices. The fragment sends intents to
 * EmissionUsageViewModel (refresh, reload, period and date selection, device removal) and renders
 * the ViewState and ViewEffect values it gets back in observeViewAction and observeViewEffects.
 * periodLabel is shared state: bindSummary writes it and applyToolbarTheme reads it, so a summary
 * has to be bound before the header is redrawn to show the right period. Swipe-refresh and app bar
 * listeners are attached in onResume and detached in onPause, and header theme changes end in
 * setStatusBarColor, which forwards a color to the activity-scoped
 * SustainabilityContainerViewModel.
 */
package app.devices.emissions

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.devices.emissions.EmissionUsageViewModel.ViewEffect
import app.devices.emissions.EmissionUsageViewModel.ViewState
import app.picker.PickerItem
import app.picker.PickerResultListener
import com.ralrolix.undo.core.models.results.DatePickerResult
import app.sustainability.SustainabilityContainerViewModel
import app.sustainability.event.UpdateStatusBarColor
import app.text.StyledTextBuilder
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.createAdapterWithItemType
import app.ui.base.setRecyclerItems
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import app.ui.ext.Formatters
import app.ui.ext.InsetsType
import app.ui.ext.applyTrailingInsets
import app.ui.ext.SpanFactory
import app.ui.ext.getFragmentName
import analytics.trackScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import zenrenix.ResultListener
import datepicker.DatePickerResultListener
import dialog.showErrorDialog
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.ralrolix.undo.core.models.requests.EmissionGroup
import com.ralrolix.undo.core.models.results.BottomSheetResult
import app.binding.FragmentEmissionDetailsBinding
import com.google.android.material.appbar.AppBarLayout
import emission.EmissionChartData
import emission.EmissionDetailsUsageData
import emission.EmissionPeriod
import java.time.Duration
import kotlin.math.abs
import navigation.dialogs.ApiCallWithDefaults
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen
import be.undo.app.R

/**
 * The shimmer placeholder (iShimmer) and the real content (clContent) are swapped by
 * loadingStateCallback and stopShimmer, which set them to opposite visibilities.
 */
class EmissionDetailsFragment : BaseFragment(R.layout.fragment_emission_details) {

    override val binding by viewBinding(FragmentEmissionDetailsBinding::bind)
    override val viewModel by viewModel<EmissionUsageViewModel>()
    /**
     * Scoped to the activity, so the status bar color events sent from here reach the container
     * view model shared with the hosting screen.
     */
    private val systemBarViewModel by activityViewModel<SustainabilityContainerViewModel>()
    /**
     * Stays null until the first bindSummary; until then applyToolbarTheme falls back to the
     * lowercased current_month string.
     */
    private var periodLabel: String? = null

    /**
     * Given to the add-wearable sheet; on success it shows a confirmation sheet with an empty
     * description and a no-op listener, then asks for ReloadIntent so the new wearable can appear
     * in the device list.
     */
    private val wearableAddedCallback = object : ResultListener() {
        override fun onResult() {
            router.navigate(
                screenList.accentResultSheet(
                    title = stringProvider.get(R.string.wearable_was_successfully_added_to_co2_tracking),
                    description = "",
                    buttonName = getString(R.string.common_perfect),
                    listener = EMPTY_CHOICE_CALLBACK
                )
            )
            viewModel.onAction(EmissionUsageViewModel.ViewIntent.ReloadIntent)
        }
    }

    /**
     * Forwards the picked date range data unchanged as SelectDateIntent; the view model decides
     * the new period.
     */
    private val datePickerCallback = object : DatePickerResultListener() {
        override fun onResult(result: DatePickerResult.Result) {
            viewModel.onAction(EmissionUsageViewModel.ViewIntent.SelectDateIntent(result.data))
        }
    }

    /**
     * Both confirming and merely scrolling the picker send SelectPeriodIntent, so each change of
     * selection already requests new data.
     */
    private val periodSelectedCallback: PickerResultListener = object : PickerResultListener() {
        override fun onItemsConfirmed(newItems: List<PickerItem>, index: Int) {
            val type = TimeRange.fromId(index)
            viewModel.onAction(EmissionUsageViewModel.ViewIntent.SelectPeriodIntent(type))
        }

        override fun onItemsChanged(newItems: List<PickerItem>, index: Int) {
            // Indexes TimeRange.values() by position, so the picker items must be listed in the
            // enum's declaration order; an index outside the enum throws.
            val type = TimeRange.values()[index]
            viewModel.onAction(EmissionUsageViewModel.ViewIntent.SelectPeriodIntent(type))
        }
    }

    /**
     * A progress value of exactly 0 is taken as no pull in progress and allows the green bar; any
     * other value asks for bg_black3.
     */
    private val statusBarListener: (Float) -> Unit = { flag ->
        val result = flag == 0f
        setStatusBarColor(result)
    }

    /**
     * Runs on pull-to-refresh: requests ReloadIntent and shows the shimmer over the hidden content
     * until a loaded state or an error effect calls stopShimmer.
     */
    private val loadingStateCallback: () -> Unit = {
        viewModel.onAction(EmissionUsageViewModel.ViewIntent.ReloadIntent)
        with(binding) {
            iShimmer.llMain.visibility = View.VISIBLE
            clContent.visibility = View.GONE
            setStatusBarColor(false)
        }
    }

    /**
     * Collapsed only when the bar has scrolled its full range, e.g. range 300 and offset -300
     * gives true and the green theme, while offset -299 gives false.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        val isCollapsed = abs(verticalOffset) == binding.abl.totalScrollRange
        applyToolbarTheme(isCollapsed)
    }

    @SuppressLint("SetTextI18n")
    private fun applyToolbarTheme(isDark: Boolean) = with(binding) {
        val black = colorProvider.getColor(R.color.bg_black3)
        val green = colorProvider.getColor(R.color.green)

        if (isDark) {
            clContent.setBackgroundColor(green)
            toolbar.setBackgroundColor(green)
            ct.setCollapsedTitleTextAppearance(R.style.CollapsingToolbarLayoutCollapsedTextStyleEmissionGreen)
            ivBackButton.setColorFilter(black)
        } else {
            clContent.setBackgroundColor(black)
            toolbar.setBackgroundColor(black)
            ct.setCollapsedTitleTextAppearance(R.style.CollapsingToolbarLayoutCollapsedTextStyleEmissionDefault)
            ivBackButton.setColorFilter(Color.WHITE)
        }

        // Expands the app bar while the content scroll is at or above the bar's bottom edge and
        // collapses it once scrolled past.
        val allowExpand = nsvContent.scrollY <= abl.bottom
        abl.setExpanded(allowExpand)

        setStatusBarColor(isDark)

        val labelEnglish = periodLabel ?: stringProvider.get(R.string.current_month).lowercase()
        val connector = stringProvider.formatText(arrayOf(labelEnglish), R.string.for_period_text)

        // The title is "<co2_emission> <connector>  ": the last of the two trailing spaces is
        // covered by the drop-down icon, and the other one separates the text from the icon.
        val firstPart = "${stringProvider.get(R.string.co2_emission)} "
        val secondPart = "$connector  "

        // Cleared first, so if the icon drawable cannot be loaded the title stays empty rather
        // than showing stale text.
        ct.title = ""

        val iconTintColor = if (isDark) colorProvider.getColor(R.color.bg_black) else colorProvider.getColor(R.color.white)
        val iconSize = dimensionProvider.getDimension(R.dimen.size_12).toInt()
        val iconHeight = dimensionProvider.getDimension(R.dimen.size_7).toInt()

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_drop_down)
        // With a null drawable none of the title or mtvDate updates happen, and mtvDate keeps its
        // previous text.
        drawable?.let { icon ->
            icon.setTint(iconTintColor)
            // An ImageSpan draws its drawable with the bounds it is given, so bounds must be set
            // before creating the span.
            icon.setBounds(0, 0, iconSize, iconHeight)
            val imageSpan = ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
            val span = SpannableString("$firstPart$secondPart")
            // Example: firstPart "CO2 " (4 chars) and connector of 8 chars give length 14; bold
            // covers 0 to 4, underline 4 to 12, and the icon replaces char 13.
            span.setSpan(imageSpan, span.length - 1, span.length, 0)

            span.setSpan(StyleSpan(Typeface.BOLD), 0, firstPart.length, 0)

            span.setSpan(UnderlineSpan(), firstPart.length, span.length - 2, 0)

            ct.title = span

            val grey = colorProvider.getColor(R.color.bg_black30)
            val thickness = dimensionProvider.getDimensionPixelSize(R.dimen.size_1)
            val stroked = SpanFactory.create(thickness.toFloat(), grey)
            // The stroke span covers the last labelEnglish.length characters, which marks the
            // label only if the for_period_text format places it at the end.
            val finalLabelSpan = SpannableString(stringProvider.formatText(arrayOf(labelEnglish), R.string.for_period_text))
            finalLabelSpan.setSpan(
                stroked,
                finalLabelSpan.length - labelEnglish.length,
                finalLabelSpan.length,
                0
            )
            mtvDate.text = finalLabelSpan
        }

        // The top gradient shows only with the dark theme, not over the green one.
        vGradientTop.isVisible = !isDark
    }

    private fun updateToolbarCollapsed() {
        // True while the scroll is at or above the bottom of llGreen, i.e. the green block is
        // still in view; e.g. bottom 600 and scrollY 200 selects the green theme.
        val collapsed = binding.nsvContent.scrollY <= binding.llGreen.bottom
        applyToolbarTheme(collapsed)
    }

    /**
     * Shows the telecom sum in grams, splits the pie chart by data, calls and SMS percentages, and
     * picks a daily or monthly average label from the period's group.
     */
    private fun bindTotals(
        periodType: EmissionPeriod,
        detailedUsageData: EmissionDetailsUsageData
    ) {
        binding.apply {

            mtvTelecomUsageSum.text = getString(
                R.string.g_format,
                Formatters.formatThousandths(detailedUsageData.telecomUsageSum)
            )

            tpChart.setPercentages(
                detailedUsageData.telecomDataUsagePercent,
                detailedUsageData.telecomCallsUsagePercent,
                detailedUsageData.telecomSmsUsagePercent
            )

            // Exhaustive over EmissionGroup, so a new group value needs its own label branch here
            // and in bindSummary.
            val labelAvgRes = when (periodType.group) {
                EmissionGroup.DAY -> R.string.daily_average_kg_count
                EmissionGroup.MONTH -> R.string.monthly_average_kg_count
            }
            val avgGramsStr = getString(
                R.string.g_format,
                Formatters.formatThousandths(detailedUsageData.telecomUsageAvg)
            )
            mtvTelecomUsageAvg.text = getString(labelAvgRes, avgGramsStr)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSummary(
        periodType: EmissionPeriod,
        chartData: EmissionChartData
    ) {
        binding.apply {
            mtvEmittedAverage.text = when (periodType.group) {
                EmissionGroup.DAY -> stringProvider.formatText(
                    arrayOf(getString(R.string.kg_format, Formatters.formatKilograms(chartData.totalAvg))),
                    R.string.emitted_daily_average_kg_count
                )
                EmissionGroup.MONTH -> stringProvider.formatText(
                    arrayOf(getString(R.string.kg_format, Formatters.formatKilograms(chartData.totalAvg))),
                    R.string.emitted_monthly_average_kg_count
                )
            }
            mtvEmittedKg.text = getString(
                R.string.kg_format,
                Formatters.formatKilograms(chartData.totalSum)
            )
            // Only stores the label; the header title is redrawn the next time applyToolbarTheme
            // runs, so a ChartLoaded state alone leaves the title showing the old period.
            when (periodType) {
                is EmissionPeriod.CurrentWeek ->
                    periodLabel = stringProvider.get(R.string.current_week).lowercase()
                is EmissionPeriod.CurrentMonth ->
                    periodLabel = stringProvider.get(R.string.current_month).lowercase()
                is EmissionPeriod.Custom -> {
                    // toDays truncates, so a 30-hour range gives 1 and needs the date check to
                    // show as a range.
                    val days = Duration.between(periodType.start, periodType.end).toDays()
                    val startStr = DateFormatter.format(
                        periodType.start,
                        DateFormatPreset.DayMonth
                    )
                    val endStr = DateFormatter.format(
                        periodType.end,
                        DateFormatPreset.DayMonth
                    )
                    // A range shows "start - end" when it spans more than one full day or crosses
                    // a calendar date; e.g. 23:00 to 01:00 next day gives 0 days but different
                    // dates, so both ends are shown, while 09:00 to 14:00 on one day shows only
                    // the start.
                    val periodTextFormat = if (days > 1 || periodType.start.toLocalDate() != periodType.end.toLocalDate()) {
                        "$startStr - $endStr"
                    } else {
                        startStr
                    }
                    periodLabel = periodTextFormat
                }
            }
            chart.setData(
                chartData.chartItems
            )
        }
    }

    /**
     * FullyLoaded binds every section, hides the shimmer and redraws the header; DevicesLoaded
     * also stops the refresh indicator; ChartLoaded and DetailsLoaded only rebind their sections;
     * other actions are ignored here after the base class sees them.
     */
    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        super.observeViewAction(action)
        when (action) {
            is ViewState.FullyLoaded -> {
                bindSummary(
                    action.periodType,
                    action.chartData
                )
                bindTotals(
                    action.periodType,
                    action.emissionDetailsUsageData
                )
                binding.rvDevice.setRecyclerItems(
                    action.devices
                )
                stopShimmer()
                // Runs after bindSummary so the header title uses the freshly stored periodLabel.
                updateToolbarCollapsed()
            }
            is ViewState.DevicesLoaded -> {
                binding.rvDevice.setRecyclerItems(
                    action.list
                )
                // Ends the pull-to-refresh spinner; besides this branch, only ShowCallbackEffect
                // does so.
                binding.swipeRefresh.finishRefreshing()
                stopShimmer()
                updateToolbarCollapsed()
            }
            is ViewState.ChartLoaded -> {
                bindSummary(
                    action.periodType,
                    action.chartData
                )
            }
            is ViewState.DetailsLoaded -> {
                bindTotals(
                    action.periodType,
                    action.emissionDetailsUsageData
                )
            }
            else -> {}
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        super.observeViewEffects(effect)
        when (effect) {
            is ViewEffect.NavigateBackEffect -> {
                // Opens the add-wearable sheet; its callback shows the success sheet and reloads.
                router.navigate(
                    screenList.addWearableSheet(wearableAddedCallback)
                )
            }
            is ViewEffect.ShowDeviceEffect -> {
                // Asks whether to remove the named device; only a YES choice sends
                // OpenDeviceIntent with the device uuid, and any other choice does nothing.
                router.navigate(
                    screenList.actionBottomSheet(
                        title = stringProvider.formatText(
                            arrayOf(effect.name),
                            R.string.would_you_like_to_remove
                        ),
                        primaryActionText = stringProvider.get(R.string.remove),
                        availabilityLabel = stringProvider.get(R.string.common_no),
                        htmlContent = { _, choice ->
                            when (choice) {
                                BottomSheetResult.Choice.YES -> {
                                    viewModel.onAction(
                                        EmissionUsageViewModel.ViewIntent.OpenDeviceIntent(
                                            effect.uuid
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                    )
                )
            }
            is ViewEffect.ShowErrorEffect -> {
                // Shows the removal confirmation sheet with an empty description and a no-op
                // listener.
                router.navigate(
                    screenList.accentResultSheet(
                        title = stringProvider.get(R.string.wearable_was_successfully_removed_from_co2_tracking),
                        description = "",
                        buttonName = stringProvider.get(R.string.common_ok),
                        listener = EMPTY_REMOVE_CALLBACK
                    )
                )
            }
            is ViewEffect.ShowCallbackEffect -> {
                // Stops the spinner and shimmer before the dialog, so the screen is not left
                // loading behind it; the positive button runs the effect's own callback.
                binding.swipeRefresh.finishRefreshing()
                stopShimmer()
                showErrorDialog(
                    subtitle = effect.message,
                    positiveListener = effect.callback
                )
            }
            is ViewEffect.ShowPeriodListEffect -> {
                // The selected period's id is used as the picker index, matching how
                // periodSelectedCallback maps indexes back to TimeRange.
                router.navigate(
                    screenList.pickerSheet(
                        title = R.string.emission_period,
                        items = effect.listItems,
                        selectedIndex = effect.selectedPeriod.id,
                        listener = periodSelectedCallback
                    )
                )
            }
            is ViewEffect.ShowPeriodPickerEffect -> {
                // The start is raised to minimalDate when the current period begins earlier, so
                // the picker never opens before the earliest allowed day.
                val start = maxOf(effect.period.start.toLocalDate(), effect.minimalDate)
                val end = effect.period.end.toLocalDate()
                router.navigate(
                    screenList.dateRangePicker(
                        minDate = start,
                        maxDate = end,
                        minimalDate = effect.minimalDate,
                        listener = datePickerCallback
                    )
                )
            }
        }
    }

    override fun onBackPressed() {
        // A screen of its own (the pager has no optional page): back leaves it.
        router.navigateBack()
    }

    /**
     * Removal needs the same listener instances that onResume added, which is why they are kept in
     * fields instead of fresh lambdas.
     */
    override fun onPause() {
        super.onPause()
        binding.swipeRefresh.removeProgressListener(
            statusBarListener
        )
        binding.swipeRefresh.removeOnRefreshListener(
            loadingStateCallback
        )
        binding.abl.removeOnOffsetChangedListener(
            appBarOffsetListener
        )
    }

    override fun onResume() {
        super.onResume()
        // Syncs the header theme with the current scroll before the listeners are attached.
        updateToolbarCollapsed()
        with(binding) {
            // Builds a GIF-capable loader on each resume: ImageDecoderDecoder on API 28 and above,
            // GifDecoder below, to animate the preloader.
            val gifLoader = ImageLoader.Builder(imgLoadingIndicator.context)
                .components {
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            imgLoadingIndicator.load(R.drawable.gif_preloader, gifLoader)
            swipeRefresh.addOnRefreshListener(
                loadingStateCallback
            )
            swipeRefresh.addProgressListener(
                statusBarListener
            )
            abl.addOnOffsetChangedListener(
                appBarOffsetListener
            )
        }
        // Reports the screen view on every resume, not only on first creation.
        trackScreen(
            fragment = this@EmissionDetailsFragment,
            screenName = Screen.SCREEN_EMISSION_DETAILS
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracks which side of the llGreen bottom the scroll was on, so the header is redrawn only
        // when that edge is crossed, not on every scrolled pixel.
        var isTop = true
        binding.nsvContent.setOnScrollChangeListener { nestedScrollView: NestedScrollView, _, _, _, _ ->
            val scrollY = nestedScrollView.getScrollY()
            if (scrollY <= binding.llGreen.bottom) {
                if (!isTop) {
                    isTop = true
                    updateToolbarCollapsed()
                }
            } else {
                if (isTop) {
                    isTop = false
                    updateToolbarCollapsed()
                }
            }
        }
        with(binding) {
            clContent.applyTrailingInsets(InsetsType.PADDING)
            vgPullToRefresh.applyTrailingInsets(InsetsType.PADDING)
            iShimmer.root.applyTrailingInsets(InsetsType.PADDING)
            mtvDetalization.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
                fragment = this@EmissionDetailsFragment,
                title = stringProvider.get(R.string.detalization),
                description = stringProvider.get(R.string.check_your_activity_and_try_to_reduce_your_emission_level)
            )
            ivBackButton.setOnClickListener(DebouncedClickListener(this@EmissionDetailsFragment))
            iShimmer.ivBackButton.setOnClickListener(DebouncedBackClickListener(this@EmissionDetailsFragment))
            rvDevice.apply {
                adapter = createAdapterWithItemType(
                    emptyList<RecyclerDeviceItem>(),
                    DeviceCardViewHolderFactory,
                    DeviceCardBinder(this@EmissionDetailsFragment),
                    DeviceItemViewType
                )
                // No item animations, so replacing the device list with setRecyclerItems redraws
                // without change animations.
                itemAnimator = null
                addItemDecoration(ItemSpacingDecoration(this))
            }
            mtvDate.setOnClickListener(DebouncedDeviceSelectClickListener(this@EmissionDetailsFragment))
            toolbar.setOnClickListener(DebouncedDetailsClickListener(this@EmissionDetailsFragment))
            ivDetalizationTooltip.setOnClickListener(DebouncedDetailInfoClickListener(this@EmissionDetailsFragment))
            // Maps the touch to a fraction of the overlay width, e.g. x 100 on a 400 px overlay
            // gives 0.25, and a drag past either edge is clamped to 0 or 1.
            vChartTouchHandler.setOnTouchListener { _, event ->
                val normalizedX = event.x / vChartTouchHandler.width.toFloat()
                val safeX = normalizedX.coerceIn(0f, 1f)
                chart.moveTo(safeX)
                // Keeps the swipe-refresh layout from taking over a chart drag as a pull gesture;
                // returning true consumes every touch on the overlay.
                binding.swipeRefresh.requestDisallowInterceptTouchEvent(true)
                true
            }
        }
        // Starts the first load each time the view is created.
        viewModel.onAction(EmissionUsageViewModel.ViewIntent.RefreshIntent)
    }

    private fun setStatusBarColor(isEmittedTextVisible: Boolean) {
        // Green is requested only if the caller allows it and the shimmer is hidden, so a loading
        // screen always gets bg_black3.
        val isEmittedVisible = isEmittedTextVisible && binding.iShimmer.llMain.visibility != View.VISIBLE

        // While refreshing, no event is sent at all and the status bar keeps its last color.
        if (binding.swipeRefresh.isRefreshing.not()) {
            systemBarViewModel.handleEvent(
                UpdateStatusBarColor(
                    color = if (isEmittedVisible) R.color.green else R.color.bg_black3,
                    fragmentClassName = getFragmentName(this)
                )
            )
        }
    }

    /**
     * Reverses the view switch made by loadingStateCallback, showing content and hiding the
     * placeholder.
     */
    private fun stopShimmer() {
        with(binding) {
            iShimmer.llMain.visibility = View.GONE
            clContent.visibility = View.VISIBLE
        }
    }

    /**
     * Two no-op result listeners for the success sheets; they behave the same but are kept as
     * separate values.
     */
    companion object {
        private val EMPTY_REMOVE_CALLBACK: (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit = { _, _ -> }
        private val EMPTY_CHOICE_CALLBACK: (ApiCallWithDefaults, BottomSheetResult.Choice) -> Unit = { _, _ -> }
    }
}
