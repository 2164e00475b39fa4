/*
 * Tracks which tab is selected and posts a status bar colour for it. Init sets the tab only while
 * none is chosen, so a repeated Init posts the existing selection rather than its own tab. A menu
 * selection maps the item id to a tab and posts that tab's colour. The sustainability colour can
 * change at runtime, but it is posted only while that tab is selected.
 */
package app.tabs

import androidx.annotation.ColorRes
import app.ui.base.BaseViewModel
import be.undo.app.R

class TabsViewModel : BaseViewModel() {

    private var selectedTab: Tab? = null
    /**
     * The only colour that is mutable, because SustainabilityStatusBarColorChanged replaces it.
     */
    private var sustainabilityColor = R.color.bg_black
    private val tariffColor = R.color.bg_black3
    private val moreColor = R.color.bg_black

    override fun handleEvent(event: BaseViewModel.ViewEvent) {
        when (event) {
            is Event.Init -> {
                if (selectedTab == null) {
                    selectedTab = event.initialTab
                }
                // Posts the selection even when Init did not change it, so the view can re-apply
                // it.
                postAction(ViewAction.SelectTab(selectedTab?.number ?: event.initialTab.number))

            }
            is Event.TabSelected -> {
                // Any id other than the two matched here selects MORE.
                selectedTab = when (event.currentTab) {
                    R.id.menu_sustainability -> Tab.SUSTAINABILITY
                    R.id.menu_tariff -> Tab.TARIFF
                    else -> Tab.MORE
                }
                updateStatusBar()
            }
            is Event.SustainabilityStatusBarColorChanged -> {
                sustainabilityColor = event.color
                if (selectedTab == Tab.SUSTAINABILITY) {
                    updateStatusBar()
                }
            }
        }
    }

    private fun updateStatusBar() {
        // selectedTab is null only before any Init or selection. In that case the colour is null
        // and nothing is posted.
        val color = when (selectedTab) {
            Tab.SUSTAINABILITY -> sustainabilityColor
            Tab.TARIFF -> tariffColor
            Tab.MORE -> moreColor
            else -> null
        }
        color?.let {
            // Status bar text is black only on green or grey. A background such as bg_black gives
            // false.
            postAction(ViewAction.UpdateStatusBarColor(it, it == R.color.green || it == R.color.grey))
        }
    }

    sealed class Event : BaseViewModel.ViewEvent {
        data class TabSelected(val currentTab: Int) : Event()
        data class Init(val initialTab: Tab) : Event()
        data class SustainabilityStatusBarColorChanged(val color: Int) : Event()
    }

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class UpdateStatusBarColor(@ColorRes val color: Int, val isTextBlack: Boolean) : ViewAction()
        data class SelectTab(val tabNumber: Int) : ViewAction()
    }
}
