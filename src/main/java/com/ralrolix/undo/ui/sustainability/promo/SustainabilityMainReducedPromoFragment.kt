/*
 * Shows a non-interactive promo copy of the sustainability screen, filled with fixed sample
 * figures and shrunk to fit above a chain of bottom-sheet dialogs. After the first layout, setupUi
 * scales the content and fills the texts and project list, while onViewCreated opens the welcome
 * sheet. Confirming a sheet opens the next one (welcome, then portfolio, then forest), and the
 * last confirmation replaces this screen with the emission details intro. Declining the welcome or
 * portfolio sheet makes the main screen the new root. The sheet height and the scroll target are
 * both derived from dialogsPxHeight and contentScale.
 */
package com.ralrolix.undo.ui.sustainability.promo

import com.ralrolix.undo.ui.sustainability.promo.PortfolioViewHolderFactory
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import app.ui.base.CoreFragment
import base.createAdapter
import app.ui.base.setRecyclerItems
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.R
import com.ralrolix.undo.core.models.results.BottomSheetResult
import com.ralrolix.undo.databinding.FragmentSustainabilityMainReducedPromoBinding
import app.ui.spacing.addSpacing
import app.ui.ext.Formatters
import app.recycle.RecycleProject
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment

class SustainabilityMainReducedPromoFragment : CoreFragment(R.layout.fragment_sustainability_main_reduced_promo) {

    override val binding: FragmentSustainabilityMainReducedPromoBinding by viewBinding(FragmentSustainabilityMainReducedPromoBinding::bind)

    private val projectsAdapter by lazy {
        createAdapter(PortfolioViewHolderFactory, ReducedPortfolioItemDiff, ReducedPortfolioItemBinder(this))
    }

    /**
     * Height given to every intro sheet: 40% of the physical screen height, e.g. 2000 px gives 800
     * px.
     */
    internal val dialogsPxHeight: Int by lazy {
        (Resources.getSystem().displayMetrics.heightPixels * DIALOG_PERCENTAGE_OF_OCCUPIED_SPACE).toInt()
    }

    // Scale the content so that it fits into the part of the screen not covered by the dialogs
    internal val contentScale: Float by lazy {
        val desiredContentHeightPx = Resources.getSystem().displayMetrics.heightPixels * 0.6f
        val realContentHeightPx = binding.vgCarbonStatus.height + dimensionProvider.getPixelSize(be.undo.app.R.dimen.promo_screen_margin_top) + dimensionProvider.getPixelSize(be.undo.app.R.dimen.size_20)

        // Lazy, so it must first be read after layout, when vgCarbonStatus has a height. The
        // result is capped at 0.85. For example, a 2000 px screen gives a desired height of 1200,
        // and real content of 1600 gives 0.75. Real content of 1000 gives 1.2, which is capped to
        // 0.85. A zero real height divides to infinity and also ends at 0.85.
        minOf(MIN_CONTENT_SCALE, desiredContentHeightPx / realContentHeightPx).takeIf { it > 0f } ?: MIN_CONTENT_SCALE
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the dark status bar is only shown while this screen is in the
        // foreground.
        changeStatusBarColorToDefault()
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColor(be.undo.app.R.color.bg_black2, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        setupListeners()
        showWelcomeDialog()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Returning true consumes every touch, so the user cannot scroll or tap and only the
        // animator below moves the content.
        binding.root.setOnTouchListener { _, _ -> true }//We block every interaction
    }

    private fun setupUi() = with(binding) {
        // Deferred until the root is measured, because contentScale reads view heights and the
        // pivot needs vgContent.width.
        root.doOnLayout {

            vgContent.scaleY = contentScale
            vgContent.scaleX = contentScale
            // A pivot at top-centre keeps the shrunk content pinned to the top edge and
            // horizontally centred.
            vgContent.pivotY = 0f
            vgContent.pivotX = vgContent.width / 2f

            tvCarbonStatusTitle.text = getString(R.string.sustainability_main_carbon_neutral_title)

            tvCO2Emitted.text = buildDefaultStyledTextForFragment(

                getString(R.string.kg_format, Formatters.formatNumber(8.0)),
                getString(R.string.sustainability_main_emittion),
                be.undo.app.R.color.bg_black,
                be.undo.app.R.color.bg_black,
                20
            )

            tvCO2Compensated.text = buildDefaultStyledTextForFragment(

                getString(R.string.kg_format, Formatters.formatNumber(10.0)),
                getString(R.string.sustainability_main_compensation),
                be.undo.app.R.color.bg_black,
                be.undo.app.R.color.bg_black,
                20
            )

            mtvDescriptionText.text = getString(R.string.sustainability_main_portfolio_compensate_available_description)

            rvPortfolioProjects.adapter = projectsAdapter

            rvPortfolioProjects.addSpacing(be.undo.app.R.dimen.size_24, be.undo.app.R.dimen.size_8)

            // createPortfolioProjects is an extension declared in the companion, so it needs the
            // fragment as an explicit receiver inside this binding scope.
            setRecyclerItems(rvPortfolioProjects, this@SustainabilityMainReducedPromoFragment.createPortfolioProjects())

            tvKgLeft.text = getString(R.string.sustainability_main_kg_left, Formatters.formatNumber(10.0))

            mtvForestDescriptionText.text = getString(R.string.sustainability_main_forest_description)
        }
    }

    private fun showPortfolioDialog() {

        // Choices other than YES and NO throw, so the sheet must only report those two.
        router.navigateTo(screenList.introStepSheet(
            getString(R.string.promo_portfolio_dialog_title),
            getString(R.string.promo_portfolio_dialog_description),
            backgroundColor = be.undo.app.R.color.blue,
            height = dialogsPxHeight)
        { _, choice ->
            when (choice) {
                BottomSheetResult.Choice.YES -> {
                    showVillageDialog()
                    // Started together with the forest sheet, so the content scrolls while that
                    // sheet slides in.
                    scrollScreenTillTheEndOfForestStringDescription()
                }
                BottomSheetResult.Choice.NO -> router.newRootScreen(screenList.mainScreen())
                else -> throw IllegalStateException()
            }
        })
    }

    private fun scrollScreenTillTheEndOfForestStringDescription() {
        // The sheet callback can arrive after the view is destroyed, and touching binding then
        // would fail.
        if (view != null && isAdded) {
            // Scrolls so that the scaled bottom of vgForest lands just above the sheet's top edge.
            // For example, a bottom of 2400 × 0.75 gives 1800; subtracting a 2000 px screen and
            // adding an 800 px sheet gives a scroll of 600.
            val whereToScroll =
                (binding.vgForest.bottom * contentScale - Resources.getSystem().displayMetrics.heightPixels + dialogsPxHeight)

            // Animates the root's scrollY property by name, from its current value to the target,
            // over 1.5 seconds.
            ObjectAnimator.ofInt(binding.root, SCROLL_Y, whereToScroll.toInt()).run {
                this.duration = ANIMATION_DURATION
                start()
            }
        }
    }

    private fun showVillageDialog() {
        router.navigateTo(screenList.introStepSheet(
            getString(R.string.promo_forest_dialog_title),
            getString(R.string.promo_forest_dialog_description),
            backgroundColor = be.undo.app.R.color.yellow,
            isSkipNeeded = false,
            height = dialogsPxHeight)
        { _, choice ->
            when (choice) {
                // replaceScreen swaps out this promo screen, so back navigation does not return to
                // it.
                BottomSheetResult.Choice.YES -> router.replaceScreen(screenList.emissionDetailsIntroScreen())
                else -> throw IllegalStateException()
            }
        })
    }

    private fun showWelcomeDialog() {
        router.navigateTo(screenList.introStepSheet(
            getString(R.string.promo_welcome_dialog_title),
            getString(R.string.promo_welcome_dialog_description),
            height = dialogsPxHeight)
        { _, choice ->
            when (choice) {
                BottomSheetResult.Choice.YES -> {
                    showPortfolioDialog()
                    // The action is created in every case but only invoked while the fragment
                    // still has a view and is attached.
                    val welcomeConfirmedAction = WelcomeConfirmedAction(this@SustainabilityMainReducedPromoFragment)
                    if (view != null && isAdded) {
                        welcomeConfirmedAction()
                    }
                }
                BottomSheetResult.Choice.NO -> router.newRootScreen(screenList.mainScreen())
                else -> throw IllegalStateException()
            }
        })
    }

    companion object {
        const val ANIMATION_DURATION = 1500L
        const val MIN_CONTENT_SCALE = 0.85f
        const val DIALOG_PERCENTAGE_OF_OCCUPIED_SPACE = 0.4f
        /**
         * Property name resolved by ObjectAnimator to the view's scrollY setter.
         */
        const val SCROLL_Y = "scrollY"
        /**
         * Builds two list items with ids 1 and 2 that share the same title, with their remaining
         * text fields empty and numeric fields zero.
         */
        fun CoreFragment.createPortfolioProjects() =

            listOf(
                RecycleProject(1L, "1", getString(R.string.promo_portfolio_project_title), "", 0.0, true, "", 0.0),
                RecycleProject(2L, "2", getString(R.string.promo_portfolio_project_title), "", 0.0, true, "", 0.0)
            )
    }
}
