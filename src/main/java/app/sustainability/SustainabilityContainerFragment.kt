/*
 * Hosts a ViewPager2 of sustainability pages and sends page changes through the activity-scoped
 * view model. requestPage sends an UpdatePagePosition event, and the pager moves only when a
 * SetPagePosition effect comes back. Other effects turn back, dialog and passcode signals into
 * page requests or router navigation, add or remove the buy-addons page, and pass status bar
 * colours to the parent tab's view model. The navigation bar colour follows the current page:
 * onPause switches it to the default and onResume applies it again.
 */
package app.sustainability

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.doOnLayout
import addons.BuyAddonsFragment
import be.undo.app.R
import app.binding.PagerBinding
import app.sustainability.event.UpdatePagePosition
import app.tabs.TabsViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.getFragmentName
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import passcode.CreatePasscodeEffect
import passcode.ShowDisableDialog
import androidx.lifecycle.lifecycleScope

class SustainabilityContainerFragment :
    BaseFragment(R.layout.fragment_sustainability_container) {

    override val binding: PagerBinding by viewBinding(PagerBinding::bind)
    override val viewModel: SustainabilityContainerViewModel by activityViewModel()

    /** The home screen's view model: this container is a tab inside it. */
    private val navigatorViewModel: TabsViewModel by viewModel(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Set in onViewCreated; before that, every use goes through a null-safe call and does nothing.
     */
    var adapter: EmissionDetailsViewModel? = null

    /**
     * Last colour passed to the tab view model, so a repeated colour is not sent again.
     */
    @ColorRes
    private var statusBarColor: Int = R.color.bg_black

    fun updateNavigationBarColor(position: Int) {
        // Branches are checked in order, so a position matching several pages takes the first;
        // with no adapter each branch is null, which never equals an Int, so the default applies.
        when (position) {
            adapter?.homePagePosition() -> {
                changeNavigationBarColor(R.color.bottom_navigation_bar_background_color)
            }

            adapter?.backwardPagePosition() -> {
                changeNavigationBarColor(R.color.bg_black2)
            }

            adapter?.optionalPagePosition() -> {
                changeNavigationBarColor(R.color.bg_black2)
            }

            else -> changeNavigationBarColorToDefault()
        }
    }

    /**
     * Only sends the event; the pager moves only through a SetPagePosition effect.
     */
    fun requestPage(pagePosition: Int, needScrollToPosition: Boolean) {
        viewModel.handleEvent(
            UpdatePagePosition(
                pagePosition = pagePosition,
                needScrollToPosition = needScrollToPosition
            )
        )
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is UpdateSwipePagesAvailability -> {
                binding.pager.isUserInputEnabled = action.isAvailable
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is SetPagePosition -> {
                // Waits for layout, so a position sent before the pager is measured still takes
                // effect.
                binding.pager.doOnLayout {
                    binding.pager.setCurrentItem(effect.position, effect.smoothScroll)
                }
            }

            ShowDisableDialog.secondInstance -> {
                // On the home page this leaves the container; on any other page it returns to the
                // home page.
                if (adapter?.homePagePosition() == binding.pager.currentItem) {
                    router.navigateBack()
                } else {
                    adapter?.homePagePosition()?.let { requestPage(it, needScrollToPosition = true) }
                }
            }

            SimpleNavigationEffect.backward -> {
                adapter?.backwardPagePosition()?.let { requestPage(it, needScrollToPosition = true) }
            }

            CreatePasscodeEffect.secondInstance -> {
                val position = adapter?.optionalPagePosition()
                // With no optional page the adapter gives null, and the emission details screen
                // opens instead.
                if (position != null) {
                    requestPage(position, needScrollToPosition = true)
                } else {
                    router.navigateTo(screenList.emissionDetailsScreen())
                }
            }

            is UpdateBuyAddonsScreenAvailability -> {
                val list = adapter ?: return
                val buyAddonsScreen = list.screens.find { it is BuyAddonsFragment }
                if (effect.isVisible) {
                    // The page is added only when absent, so repeated visible effects do not
                    // insert it twice.
                    if (buyAddonsScreen == null) {
                        list.fragment.lifecycleScope.launch {
                            list.addBuyAddonsScreen()
                            // The page goes before the dashboard, so the stored page follows the
                            // dashboard to its new position.
                            requestPage(list.homePagePosition(), needScrollToPosition = true)
                        }
                    }
                } else {
                    // indexOf(null) gives -1 when the page is absent, so hiding with nothing shown
                    // does nothing.
                    val index = list.screens.indexOf(buyAddonsScreen)
                    if (index != -1) {
                        list.fragment.lifecycleScope.launch {
                            list.removeScreen(index)
                        }
                    }
                }
            }

            is UpdateStatusBarColor -> {
                val currentItem = binding.pager.currentItem
                val currentFragmentName = adapter?.screens?.getOrNull(currentItem)?.let { getFragmentName(it) }
                // Only the page now on screen may set the colour. With current item 2, an effect
                // naming screens[2] with a new colour is forwarded, and an effect from any other
                // page is ignored.
                if (effect.fragmentClassName == currentFragmentName &&
                    statusBarColor != effect.color
                ) {
                    statusBarColor = effect.color
                    navigatorViewModel.handleEvent(
                        TabsViewModel.Event.SustainabilityStatusBarColorChanged(effect.color)
                    )
                }
            }
        }
    }

    override fun onPause() {
        changeNavigationBarColorToDefault()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Turns swiping back on and applies again the page colour that onPause replaced.
        binding.pager.isUserInputEnabled = true
        updateNavigationBarColor(binding.pager.currentItem)
        viewModel.handleEvent(app.sustainability.event.ScreenResumed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.apply {
            adapter = EmissionDetailsViewModel(this@SustainabilityContainerFragment).also {
                this@SustainabilityContainerFragment.adapter = it
            }
            // Child 0 is the pager's internal RecyclerView; this removes its overscroll glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            registerOnPageChangeCallback(PagePageChangeCallback(this@SustainabilityContainerFragment, this))
        }
    }
}
