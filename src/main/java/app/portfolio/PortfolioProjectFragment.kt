/*
 * Shows one portfolio project and lets the user change the kilograms they put toward it. The
 * project comes from the fragment arguments and is also passed to the presenter through Koin
 * parameters. Button presses, pull-to-refresh and back presses become actions sent to the
 * presenter. The presenter's CarbonState redraws the views, and its effects either show an error
 * dialog or return a result and go back. Scroll position and refresh progress set a status that
 * updateColors turns into toolbar, progress bar and system bar colors; the listeners that drive
 * this are added in onResume and removed in onPause.
 */
package app.portfolio

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.portfolio2.PortfolioProjectData
import app.sustainability.SustainabilityContainerViewModel
import app.text.StyledTextBuilder
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.ext.Formatters
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.ralrolix.undo.databinding.FragmentPortfolioProjectBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PortfolioProjectFragment :
    BaseFragment(R.layout.fragment_portfolio_project) {
    override val binding: FragmentPortfolioProjectBinding by viewBinding(FragmentPortfolioProjectBinding::bind)

    /**
     * Read lazily on first access, which can be the viewModel's creation or onViewCreated. It
     * throws IllegalArgumentException if the argument under this key is missing or is not a
     * PortfolioProjectData, so the fragment must be opened with it.
     */
    @Suppress("DEPRECATION")
    private val portfolioData by lazy {
        val data = arguments?.get("PortfolioProjectFragment.args_parameters.portfolio_project_data")
        if (data !is PortfolioProjectData) {
            throw IllegalArgumentException(
                "Extra with key \"PortfolioProjectFragment.args_parameters.portfolio_project_data\" from type " +
                    "${PortfolioProjectData::class.java} was not found",
            )
        }
        data
    }

    /**
     * Creating the presenter reads portfolioData, so a missing argument fails here as well.
     */
    override val viewModel: CompensationPresenter by viewModel { parametersOf(portfolioData) }
    /**
     * Activity-scoped, so it is shared with other fragments in the same activity. Each action sent
     * from here carries whether its addons list is non-empty.
     */
    val sustainabilityContainerViewModel: SustainabilityContainerViewModel by activityViewModel()

    /**
     * Written by both the scroll listener and the refresh progress listener; the last one to fire
     * decides the colors.
     */
    private var status = ScrollStatus.IDLE_ON_TOP

    /**
     * A zero offset while not refreshing counts as IDLE_ON_TOP, even if the content was scrolled
     * to the description. Any other offset, such as 12f during a pull, counts as REFRESHING.
     */
    private val refreshListener: (Float) -> Unit = { dY ->
        status = if (dY == 0f && !binding.root.isRefreshing) {
            ScrollStatus.IDLE_ON_TOP
        } else {
            ScrollStatus.REFRESHING
        }
        updateColors()
    }

    /**
     * Runs on pull-to-refresh and asks the presenter to reload the project.
     */
    private val contentListener: () -> Unit = {
        viewModel.handleAction(
            UpdateProject(
                !sustainabilityContainerViewModel.addons.isEmpty(),
            ),
        )
    }

    override fun observeViewAction(action: ViewAction) {
        when (action) {
            is CarbonState -> {
                // Stops the refresh indicator on every new state, not only on the ones a refresh
                // asked for.
                binding.root.finishRefreshing()
                action.apply {
                    binding.tvKg.text = getString(R.string.kg_format, Formatters.formatKilograms(project.kg))
                    binding.ivMain.load(project.img)
                    // Offered only when the user cannot compensate but addons exist.
                    binding.btnGetExtraKg.visibility = if (canCompensate.not() && hasAddons) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    binding.btnCompensate.visibility = if (hasCompensation) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    binding.tvKgLeft.text = getString(R.string.sustainability_main_kg_left, Formatters.formatKilograms(remainingKg))
                    binding.lpKgLeft.setProgressCompat(percent, true)
                    // canCompensate shows both the kg controls and the separator. Otherwise,
                    // addons alone keep the separator, and with neither, both are hidden.
                    if (canCompensate) {
                        binding.gKgController.isVisible = true
                        binding.vSeparator.isVisible = true
                    } else {
                        if (hasAddons) {
                            binding.gKgController.isVisible = false
                            binding.vSeparator.isVisible = true
                        } else {
                            binding.gKgController.isVisible = false
                            binding.vSeparator.isVisible = false
                        }
                    }
                    val totalImpact = project.totalImpact
                    // isInvisible keeps the layout space, so the rows below do not shift when
                    // there is no total impact.
                    binding.mtvTotalImpact.isInvisible = totalImpact == null
                    binding.mtvYourImpact.isInvisible = totalImpact == null
                    binding.mtvTotalImpact.text = getString(R.string.kg_format, totalImpact?.let { Formatters.formatKilograms(it) })
                    binding.mtvYourImpact.text = StyledTextBuilder.buildStyledTextForFragment(
                        this@PortfolioProjectFragment,
                        getString(R.string.portfolio_project_impact_text),
                        getString(R.string.kg_format, Formatters.formatKilograms(additionalKg)),
                        R.font.avenir_book,
                        R.color.bg_black3,
                        R.font.avenir_black,
                        R.color.bg_black3
                    )
                }
            }
            else -> // Do nothing
                Unit
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is ShowError -> {
                // Ends any running refresh so the indicator does not keep spinning behind the
                // dialog. The effect's retry function becomes the dialog's positive action.
                binding.root.finishRefreshing()
                showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.retryFunction)
            }
            is GoToBack -> {
                // The result is sent before leaving, so the receiving screen gets it as it
                // returns. That screen must listen under this same key.
                router.sendResult(effect.portfolioProjectData, "PortfolioProjectFragment.result_key")
                router.navigateBack()
            }
            else -> // Do nothing
                Unit
        }
    }

    override fun onBackPressed() {
        // Back goes through the presenter instead of leaving at once; it leaves later through
        // GoToBack, after sending the result.
        viewModel.handleAction(RefreshEvent)
    }

    /**
     * Resets the system bar colors and detaches both listeners, so no refresh callbacks run while
     * the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        binding.root.removeProgressListener(refreshListener)
        binding.root.removeOnRefreshListener(contentListener)
    }

    /**
     * Pairs with onPause: the listeners are added again on each resume, so after a pause they are
     * registered once, not twice.
     */
    override fun onResume() {
        super.onResume()
        updateColors()
        // The preloader is animated, so it needs a loader that can decode animated images
        val imageLoader = ImageLoader.Builder(binding.imgLoadingIndicator.context)
            .components {
                // API 28 and up decode through ImageDecoderDecoder; older versions use GifDecoder.
                // A new loader is built on every resume.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        binding.imgLoadingIndicator.load(R.drawable.gif_preloader, imageLoader)
        binding.root.addOnRefreshListener(contentListener)
        binding.root.addProgressListener(refreshListener)
        changeNavigationBarColor(R.color.bg_black4)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = portfolioData.project.title
        binding.tvDescription.text = portfolioData.project.description
        // Each press sends a step of -1 or +1 kg; the presenter decides what limits apply.
        binding.btnMinus.setOnClickListener { viewModel.handleAction(ChangeProjectKg(-1, !sustainabilityContainerViewModel.addons.isEmpty())) }
        binding.btnPlus.setOnClickListener { viewModel.handleAction(ChangeProjectKg(1, !sustainabilityContainerViewModel.addons.isEmpty())) }
        binding.ivBackButton.setOnClickListener(BackClickListener(this))
        binding.btnGetExtraKg.setOnClickListener(NavigateClickListener(this))
        binding.btnCompensate.setOnClickListener(CompensateClickListener(this))
        // Compares the scroll offset with the description's top. For example, with
        // vgDescription.top at 600, scrollY 650 gives IDLE_ON_DESCRIPTION and scrollY 300 gives
        // IDLE_ON_TOP.
        binding.nsvContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            status = if (scrollY >= binding.vgDescription.top) {
                ScrollStatus.IDLE_ON_DESCRIPTION
            } else {
                ScrollStatus.IDLE_ON_TOP
            }
            updateColors()
        }
        // Adding 0.0 sends no change but asks the presenter for a first state, which arrives as
        // CarbonState.
        viewModel.handleAction(
            AddKgToCompensationLimit(
                0.0,
                !sustainabilityContainerViewModel.addons.isEmpty(),
            ),
        )
    }

    /**
     * Update the toolbar, progress and status bar colors based on the current [ScrollStatus]
     */
    @Suppress("DEPRECATION")
    fun updateColors() {
        // Colors are resolved again on every call; scrolling calls this often.
        val darkTextColor = colorProvider.getColor(R.color.bg_black)
        val topColor = colorProvider.getColor(R.color.bg_black4)
        val scrolledColor = colorProvider.getColor(R.color.blue)
        val whiteTextColor = colorProvider.getColor(R.color.white)
        // IDLE_ON_TOP and REFRESHING get the same toolbar, text and progress colors. Only
        // IDLE_ON_DESCRIPTION switches to the dark toolbar with white text and blue progress
        // colors.
        when (status) {
            ScrollStatus.IDLE_ON_TOP -> {
                binding.run {
                    toolbar.setBackgroundColor(scrolledColor)
                    ivBackButton.setColorFilter(darkTextColor)
                    tvKgLeft.setTextColor(darkTextColor)
                    lpKgLeft.trackColor = colorProvider.getColor(R.color.progress_grey_track_color)
                    lpKgLeft.setIndicatorColor(colorProvider.getColor(R.color.progress_grey_indicator_color))
                }
            }

            ScrollStatus.REFRESHING -> {
                binding.run {
                    toolbar.setBackgroundColor(scrolledColor)
                    ivBackButton.setColorFilter(darkTextColor)
                    tvKgLeft.setTextColor(darkTextColor)
                    lpKgLeft.trackColor = colorProvider.getColor(R.color.progress_grey_track_color)
                    lpKgLeft.setIndicatorColor(colorProvider.getColor(R.color.progress_grey_indicator_color))
                }
            }

            ScrollStatus.IDLE_ON_DESCRIPTION -> {
                binding.run {
                    toolbar.setBackgroundColor(topColor)
                    ivBackButton.setColorFilter(whiteTextColor)
                    tvKgLeft.setTextColor(whiteTextColor)
                    lpKgLeft.trackColor = colorProvider.getColor(R.color.progress_blue_track_color)
                    lpKgLeft.setIndicatorColor(colorProvider.getColor(R.color.progress_blue_indicator_color))
                }
            }
        }
        // The status bar is set apart from the views. Inside the REFRESHING and
        // IDLE_ON_DESCRIPTION branches, status cannot be IDLE_ON_TOP, so useDarkIcons is always
        // false there.
        when (status) {
            ScrollStatus.IDLE_ON_TOP -> {
                changeStatusBarColor(R.color.blue, useDarkIcons = true)
            }

            ScrollStatus.REFRESHING -> {
                changeStatusBarColor(R.color.bg_black3, useDarkIcons = status == ScrollStatus.IDLE_ON_TOP)
            }

            ScrollStatus.IDLE_ON_DESCRIPTION -> {
                changeStatusBarColor(R.color.bg_black4, useDarkIcons = status == ScrollStatus.IDLE_ON_TOP)
            }
        }
    }

    /**
     * REFRESHING comes only from the refresh progress listener. The two IDLE values come from
     * scrolling, and IDLE_ON_TOP also comes from a zero refresh offset.
     */
    enum class ScrollStatus {
        REFRESHING,
        IDLE_ON_TOP,
        IDLE_ON_DESCRIPTION,
    }

    companion object
}
