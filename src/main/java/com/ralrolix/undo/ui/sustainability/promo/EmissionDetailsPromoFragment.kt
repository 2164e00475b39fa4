/*
 * Shows an emission details promo built from fixed sample figures and a fixed chart, then opens a
 * bottom sheet over it straight away. The sheet's height callback scales the content to fit above
 * the sheet, and choosing YES asks the PromoPresenter to close. The presenter answers with
 * CloseAction, which posts a result under FRAGMENT_RESULT_KEY and replaces this screen with the
 * after-intro emission details screen. The status bar colour is set on resume and reset on pause.
 */
package com.ralrolix.undo.ui.sustainability.promo

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.R
import com.ralrolix.undo.core.models.results.BottomSheetResult
import app.binding.FragmentEmissionDetailsPromoBinding
import app.chartmarker.ChartItem
import app.text.StyledTextBuilder
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.Formatters
import app.ui.ext.SpanFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.promo.CloseAction
import ui.promo.PromoPresenter
import kotlin.math.min

class EmissionDetailsPromoFragment : BaseFragment(R.layout.fragment_emission_details_promo) {

    override val binding by viewBinding(FragmentEmissionDetailsPromoBinding::bind)

    override val viewModel by viewModel<PromoPresenter>()

    /**
     * Fourteen fixed values with empty descriptions, passed to the chart in setupUi so it draws a
     * sample series.
     */
    private val mockChartItems = listOf(
        ChartItem(
            value = 8F,
            description = ""
        ),
        ChartItem(
            value = 7F,
            description = ""
        ),
        ChartItem(
            value = 6F,
            description = ""
        ),
        ChartItem(
            value = 10F,
            description = ""
        ),
        ChartItem(
            value = 7F,
            description = ""
        ),
        ChartItem(
            value = 8F,
            description = ""
        ),
        ChartItem(
            value = 9F,
            description = ""
        ),
        ChartItem(
            value = 10F,
            description = ""
        ),
        ChartItem(
            value = 8F,
            description = ""
        ),
        ChartItem(
            value = 9F,
            description = ""
        ),
        ChartItem(
            value = 8F,
            description = ""
        ),
        ChartItem(
            value = 7F,
            description = ""
        ),
        ChartItem(
            value = 6F,
            description = ""
        ),
        ChartItem(
            value = 7F,
            description = ""
        )
    )

    // Swallows all touches so the promo content stays non-interactive
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.root.setOnTouchListener { _, _ -> true }
    }

    private fun setupUi() {
        val currentMonth = stringProvider.getString(R.string.current_month)
        binding.mtvDate.text = stringProvider.getFormattedString(
            currentMonth.lowercase(),
            id = R.string.for_period_text
        ).let {
            // The span starts currentMonth.length characters before the end, so it marks the month
            // only when the formatted period text ends with the month name.
            SpannableString(it).apply {
                setSpan(
                    SpanFactory.createSpan(
                        dimensionProvider.getDimension(be.undo.app.R.dimen.size_1),
                        colorProvider.getColor(be.undo.app.R.color.bg_black30)
                    ),
                    length - currentMonth.length,
                    length,
                    0
                )
            }
        }

        // The emitted figures are fixed literals, 2.4 kg in total and 0.2 kg as the daily average,
        // both formatted through the same kg string.
        binding.mtvEmittedKg.text = getString(
            R.string.kg_format,
            Formatters.formatDecimal(2.4)
        )
        binding.mtvEmittedAverage.text = getString(
            R.string.emitted_daily_average_kg_count,
            getString(
                R.string.kg_format,
                Formatters.formatDecimal(0.2)
            )
        )

        binding.chart.setData(mockChartItems)

        binding.mtvDetalization.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
            this,
            stringProvider.getString(R.string.detalization),
            stringProvider.getString(R.string.check_your_activity_and_try_to_reduce_your_emission_level),
            0,
            0,
            60
        )
    }

    private fun showEmissionDetailsDialog() {
        // Captures the binding once so both callbacks below use this view binding when they run
        // later.
        val binding = this.binding
        // The height callback divides the visible height by the content height plus a size_20
        // margin, then caps the result at MIN_CONTENT_SCALE. For example, 1200 px over 1500 px
        // gives 0.8, while 2000 over 1500 gives 1.33, which becomes 0.85. A zero or negative
        // result also becomes 0.85, and the top-centre pivot keeps the content anchored at the
        // top.
        router.showBottomSheet(
            screenList.promoFinishSheet(
                title = getString(R.string.promo_emission_details_dialog_title),
                description = getString(R.string.promo_emission_details_dialog_description),
                redirectCallback = { _, choice ->
                    when (choice) {
                        // YES is the only handled choice, and any other choice throws
                        // IllegalStateException. Closing goes through the presenter, which sends
                        // CloseAction back to observeViewAction.
                        BottomSheetResult.Choice.YES -> {
                            viewModel.closeContainer()
                        }

                        else -> throw IllegalStateException()
                    }
                },
                heightCallback = { height ->
                    // Shrinks the content so it fits into the space above the bottom sheet
                    val visibleHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat() - height
                    val contentHeight =
                        binding.llGreen.height + dimensionProvider.getDimension(
                            be.undo.app.R.dimen.promo_screen_margin_top
                        )
                    val scale = visibleHeight / (contentHeight + dimensionProvider.getDimension(
                        be.undo.app.R.dimen.size_20)).toFloat()
                    val checkedScale = min(MIN_CONTENT_SCALE, scale).takeIf { it > 0 } ?: MIN_CONTENT_SCALE
                    binding.vgContent.scaleY = checkedScale
                    binding.vgContent.scaleX = checkedScale
                    binding.vgContent.pivotY = 0f
                    binding.vgContent.pivotX = binding.vgContent.width / 2f
                }
            )
        )
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            // Handles the presenter's reply to closeContainer, and any other action falls through
            // unhandled.
            CloseAction -> {
                router.setResult(Unit, FRAGMENT_RESULT_KEY)
                router.replaceScreen(screenList.emissionDetailsAfterIntroScreen())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores the default colour that onResume replaced, so screens shown after this one do
        // not keep it.
        changeStatusBarColorToDefault()
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColor(
            colorResourceIdEnd = be.undo.app.R.color.bg_black2,
            lightStatusBar = false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        setupListeners()
        // The dialog opens last, after setupUi, because its height callback reads llGreen's height
        // and vgContent's width.
        showEmissionDetailsDialog()
    }

    companion object {
        const val FRAGMENT_RESULT_KEY = "EmissionDetailsPromoFragment.result_key"
        /**
         * Serves as both the upper bound of the content scale and the fallback when the computed
         * scale is not positive.
         */
        const val MIN_CONTENT_SCALE = 0.85f
    }
}
