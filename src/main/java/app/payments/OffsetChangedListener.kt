package app.payments

import com.google.android.material.appbar.AppBarLayout

/**
 * Follows the header: resting fully open it is on top, any other offset shows the description
 * part; the status bar and toolbar colours follow. A refresh keeps its own state.
 */
class OffsetChangedListener(private val fragment: PaymentsMainFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = with(fragment) {
        if (contentState == PaymentsMainFragment.ContentState.FIRST_LOADING || binding.pullToRefresh.isRefreshing) return
        contentState = if (verticalOffset == 0) PaymentsMainFragment.ContentState.IDLE_ON_TOP
            else PaymentsMainFragment.ContentState.IDLE_ON_DESCRIPTION
        updateStatusBar()
    }
}
