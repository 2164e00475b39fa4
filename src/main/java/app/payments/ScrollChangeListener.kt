package app.payments

import androidx.core.widget.NestedScrollView
import app.binding.FragmentPaymentsMainBinding

/**
 * Scrolling the history away from its top leaves the header's top state, so the toolbar turns
 * dark; back at the top the header colours return.
 */
class ScrollChangeListener(
    private val fragment: PaymentsMainFragment,
    private val binding: FragmentPaymentsMainBinding
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
        with(fragment) {
            if (contentState == PaymentsMainFragment.ContentState.FIRST_LOADING || binding.pullToRefresh.isRefreshing) return
            contentState = if (scrollY == 0) PaymentsMainFragment.ContentState.IDLE_ON_TOP
                else PaymentsMainFragment.ContentState.IDLE_ON_DESCRIPTION
            updateStatusBar()
        }
}
