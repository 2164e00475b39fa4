/*
 * Shows the full-screen sustainability promo and styles the status and navigation bars while it is
 * resumed, restoring their default colours on pause. onViewCreated attaches the click and scroll
 * listeners, then fills the texts and portfolio list at once if the root view is already laid out.
 * Otherwise it hands that work to PromoLayoutChangeListener. The portfolio list pairs
 * PortfolioViewHolderFactory with PortfolioItemBinder and takes its items from
 * SustainabilityMainReducedPromoFragment.createPortfolioProjects.
 */
package com.ralrolix.undo.ui.sustainability.promo

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.ui.base.CoreFragment
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import app.ui.ext.Formatters
import analytics.trackScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.spacing.addSpacing
import be.undo.app.R as AppR
import com.ralrolix.undo.R
import com.ralrolix.undo.databinding.FragmentSustainabilityMainFullScreenPromoBinding
import screen.Screen
import ui.promo.EmissionDetailsClickListener
import ui.promo.PromoLayoutChangeListener
import ui.promo.PromoScrollListener

class SustainabilityMainFullScreenPromoFragment : CoreFragment(R.layout.fragment_sustainability_main_full_screen_promo) {

    /**
     * FullScreenPromoBindingFactory calls requireView, so the binding can only be read once the
     * fragment's view exists.
     */
    override val binding by viewBinding(FullScreenPromoBindingFactory())

    /**
     * Built on first use in onViewCreated; the binder keeps a reference to this fragment for its
     * strings and drawables.
     */
    private val portfolioAdapter by lazy {
        createAdapter(
            emptyList(),
            PortfolioViewHolderFactory,
            PortfolioItemBinder(this)
        )
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColor(AppR.color.promo_sustainability_main_status_bar, false)
        changeNavigationBarColor(AppR.color.bg_black3)
        trackScreen(Screen.SCREEN_SUSTAINABILLITY_PROMO)
    }

    override fun onPause() {
        // Default bar colours are restored before super.onPause runs, so they are back in place
        // before the pause completes.
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnEmissionDetails.setOnClickListener(EmissionDetailsClickListener(this))
        binding.nestedSV.setOnScrollChangeListener(PromoScrollListener(binding))
        // A finished layout is required because bottomSpacing reads tvPrompt's measured height;
        // without one, the setup is deferred to a layout-change listener.
        if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            binding.apply {
                tvCarbonStatusTitle.text = getString(R.string.sustainability_main_carbon_neutral_title)
                // The emitted and compensated amounts are fixed at 8.0 and 10.0 kg, each formatted
                // through kg_format.
                tvCO2Emitted.text = buildDefaultStyledTextForFragment(
                    this@SustainabilityMainFullScreenPromoFragment,
                    getString(R.string.kg_format, Formatters.formatKg(8.0)),
                    getString(R.string.sustainability_main_emittion),
                    AppR.color.bg_black,
                    AppR.color.bg_black,
                    20
                )
                tvCO2Compensated.text = buildDefaultStyledTextForFragment(
                    this@SustainabilityMainFullScreenPromoFragment,
                    getString(R.string.kg_format, Formatters.formatKg(10.0)),
                    getString(R.string.sustainability_main_compensation),
                    AppR.color.bg_black,
                    AppR.color.bg_black,
                    20
                )
                tvPortfolioTitle.text = buildDefaultStyledTextForFragment(
                    this@SustainabilityMainFullScreenPromoFragment,
                    getString(R.string.sustainability_main_portfolio_title),
                    getString(R.string.sustainability_main_portfolio_compensate_available_description),
                    0,
                    0,
                    60
                )
                rvPortfolioProjects.adapter = portfolioAdapter
                rvPortfolioProjects.addSpacing(AppR.dimen.size_24, AppR.dimen.size_8)
                // Items come from the reduced fragment's createPortfolioProjects, called with this
                // fragment as its argument.
                rvPortfolioProjects.setRecyclerItems(SustainabilityMainReducedPromoFragment.createPortfolioProjects(this@SustainabilityMainFullScreenPromoFragment))
                // The kilograms-left figure is also fixed, at 10.0 kg.
                tvKgLeft.text = getString(R.string.sustainability_main_kg_left, Formatters.formatKg(10.0))
                tvForestTitle.text = buildDefaultStyledTextForFragment(
                    this@SustainabilityMainFullScreenPromoFragment,
                    getString(R.string.sustainability_main_forest_title),
                    getString(R.string.sustainability_main_forest_description),
                    0,
                    0,
                    60
                )
                // Sizes the carbon-status block to the screen space below the prompt, e.g. 2400 −
                // 300 − 40 = 2060 px.
                vgCarbonStatus.updateLayoutParams {
                    height = bottomSpacing
                }
                // The scroll reset is posted so it runs after the relayout caused by the height
                // change, which leaves the view at the top.
                binding.nestedSV.post { binding.nestedSV.scrollTo(0, 0) }
            }
        } else {
            binding.root.addOnLayoutChangeListener(PromoLayoutChangeListener(binding, this))
        }
    }

    // Screen height left below the prompt, computed once
    private val bottomSpacing: Int by lazy {
        Resources.getSystem().displayMetrics.heightPixels - binding.tvPrompt.height - dimensionProvider.dimenPx(AppR.dimen.size_20)
    }

    /**
     * The empty body means back presses trigger no action from this fragment.
     */
    override fun onBackPressed() {}

    /**
     * Binds to the fragment's existing view rather than inflating a new one.
     */
    class FullScreenPromoBindingFactory :
        (Fragment) -> FragmentSustainabilityMainFullScreenPromoBinding {
        override fun invoke(fragment: Fragment): FragmentSustainabilityMainFullScreenPromoBinding {
            val view = fragment.requireView()
            return FragmentSustainabilityMainFullScreenPromoBinding.bind(view)
        }
    }

}
