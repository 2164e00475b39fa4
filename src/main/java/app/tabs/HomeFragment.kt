/*
 * Hosts the bottom-navigation tabs inside a child fragment container, switching tabs by hiding the
 * visible child and showing or adding the requested one under a tag. The item-selected listener
 * and the view model's SelectTab action both end up selecting a navigator item and reporting
 * TabSelected back to the shared TabsViewModel. On resume the fragment reapplies bar colours and
 * edge-to-edge mode for the selected tab and sends Init with its arguments. On pause it resets
 * them. Only the sustainability tab runs edge-to-edge.
 */
package app.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.device.DeviceInfo
import app.bottomnav.BottomNavigationItem
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.InsetsType
import app.ui.ext.applyLeadingInsets
import app.ui.ext.resetInsets
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.FragmentHomeBinding
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    /**
     * The owner producer returns this fragment, so the view model lives and dies with this
     * fragment rather than its activity.
     */
    override val viewModel: TabsViewModel by viewModel(ownerProducer = { this })

    /**
     * Read lazily on first use; a missing argument or one of another type throws instead of
     * yielding null.
     */
    private val args: Tab by lazy {
        val parameters = arguments?.get(ARGS_PARAMETERS)
        if (parameters !is Tab) {
            throw IllegalArgumentException(
                "Extra with key \"$ARGS_PARAMETERS\" from type ${Tab::class.java} was not found"
            )
        }
        parameters
    }

    override val binding by viewBinding(FragmentHomeBinding::bind)

    override fun onResume() {
        super.onResume()

        changeNavigationBarColor(R.color.bottom_navigation_bar_background_color)
        // Reapplies the selected tab's edge-to-edge state, which onPause turns off.
        updateEdgeToEdge(binding.navigator.selectedItemId)
        // Init is sent on every resume, not only the first, so the view model receives it again
        // after each return to this screen.
        viewModel.handleEvent(TabsViewModel.Event.Init(args))
        DeviceInfo.trackScreen(this, Screen.SCREEN_HOME)
    }

    override fun onPause() {
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        // Undone before super.onPause so screens shown next start from default bar colours and no
        // edge-to-edge.
        disableEdgeToEdgeMode()

        super.onPause()
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is TabsViewModel.ViewAction.SelectTab -> {
                // tabNumber is an index into BottomNavigationItem.entries; a value outside its
                // range throws.
                val selectedItemId = BottomNavigationItem.entries[action.tabNumber].id
                binding.navigator.selectItem(selectedItemId, true, true)
                viewModel.handleEvent(TabsViewModel.Event.TabSelected(selectedItemId))
            }

            is TabsViewModel.ViewAction.UpdateStatusBarColor -> {
                // In edge-to-edge mode the bar is made transparent so content drawn behind it
                // stays visible, ignoring the requested colour.
                changeStatusBarColor(
                    if (isEdgeToEdgeMode) {
                        android.R.color.transparent
                    } else {
                        action.color
                    }, action.isTextBlack
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigator.apply {
            setOnItemSelectedListener { itemId ->
                when (itemId) {
                    R.id.menu_tariff -> {
                        DeviceInfo.trackScreen(this@HomeFragment, Screen.SCREEN_MAIN_SCREEN)
                        showScreen(this@HomeFragment, BottomNavigationItem.TARIFF.name)
                    }

                    R.id.menu_sustainability -> {
                        DeviceInfo.trackScreen(this@HomeFragment, Screen.SCREEN_SUSTAINABILLITY_MAIN)
                        showScreen(this@HomeFragment, BottomNavigationItem.SUSTAINABILITY.name)
                    }

                    R.id.menu_more -> {
                        DeviceInfo.trackScreen(this@HomeFragment, Screen.SCREEN_MORE_MAIN)
                        showScreen(this@HomeFragment, BottomNavigationItem.MORE.name)
                    }
                }

                // Runs for any item id, including ones not matched above, which switch no screen.
                updateEdgeToEdge(itemId)
                selectItem(itemId, true, false)
                viewModel.handleEvent(TabsViewModel.Event.TabSelected(itemId))
            }
        }
    }

    /**
     * Padding insets are applied to the root only while edge-to-edge is on and reset otherwise, so
     * content is not drawn under the system bars.
     */
    fun updateEdgeToEdge(itemId: Int) {
        when (itemId) {
            R.id.menu_sustainability -> {
                enableEdgeToEdgeMode()
                binding.root.applyLeadingInsets(InsetsType.PADDING)
            }

            else -> {
                disableEdgeToEdgeMode()
                binding.root.resetInsets(type = InsetsType.PADDING)
            }
        }
    }

    companion object {
        private const val ARGS_PARAMETERS = "HomeFragment.args_parameters"

        // Hides the visible tab and shows the one tagged [screen], adding it on first use.
        fun showScreen(homeFragment: HomeFragment, screen: String) {
            val childFragmentManager: FragmentManager = homeFragment.childFragmentManager
            // The first visible child is taken as the current tab.
            val currentFragment: Fragment? = childFragmentManager.fragments.firstOrNull { it.isVisible }
            val fragment: Fragment? = childFragmentManager.findFragmentByTag(screen)

            // Skips the transaction only when the requested tab already exists and is the visible
            // one.
            if (currentFragment == null || fragment == null || currentFragment != fragment) {
                childFragmentManager.beginTransaction().apply {
                    // A first request creates the tab and adds it under its name as tag, so later
                    // calls find it; an unknown name creates nothing.
                    if (fragment == null) {
                        val newFragment: Fragment? = when (screen) {
                            BottomNavigationItem.TARIFF.name -> {
                                (homeFragment.screenList.tariffScreen() as FragmentScreen)
                                    .createFragment(childFragmentManager.fragmentFactory)
                            }

                            BottomNavigationItem.SUSTAINABILITY.name -> {
                                (homeFragment.screenList.sustainabilityScreen() as FragmentScreen)
                                    .createFragment(childFragmentManager.fragmentFactory)
                            }

                            BottomNavigationItem.MORE.name -> {
                                (homeFragment.screenList.moreScreen() as FragmentScreen)
                                    .createFragment(childFragmentManager.fragmentFactory)
                            }

                            else -> null
                        }
                        // The added fragment is visible by default, so it needs no show call.
                        newFragment?.let {
                            add(R.id.container, it, screen)
                        }
                    }
                    // For example, showing TARIFF with nothing visible just adds it; then
                    // SUSTAINABILITY adds that and hides TARIFF; then TARIFF again hides
                    // SUSTAINABILITY and shows the existing TARIFF.
                    currentFragment?.let {
                        hide(it)
                    }
                    fragment?.let {
                        show(it)
                    }
                    // commit schedules the transaction rather than running it at once.
                    commit()
                }
            }
        }
    }
}
