/*
 * Tells the fragment whether the nested scroll view is at its very top. Only scrollY is read, so
 * any positive scroll, even one pixel, counts as away from the top.
 */
package app.payments

import androidx.core.widget.NestedScrollView
import app.binding.FragmentPaymentsMainBinding

/**
 * Scrolling the history away from its top leaves the header's top state, so the toolbar turns
 * dark; back at the top the header colours return. [binding] is the fragment's own.
 */
class ScrollChangeListener(
    private val fragment: PaymentsMainFragment,
    binding: FragmentPaymentsMainBinding
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
        fragment.onContentMoved(onTop = scrollY == 0)
}
