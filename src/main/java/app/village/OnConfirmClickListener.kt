/*
 * Sends a click to the view model as PagerItemSubscribeClicked for the position fixed at
 * construction, and drops taps that come within 750 ms of the last accepted one.
 */
package app.village

import android.view.View

/**
 * The subscribe button of a pager card: asks to confirm the subscription of the card at
 * [position].
 */
class OnConfirmClickListener(
    private val fragment: VillageMapFragment,
    private val position: Int
) : View.OnClickListener {

    // Needed to prevent user for fast double click
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // lastClickTime belongs to this listener object, so each card's button is throttled on its
        // own.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.obtainEvent(VillageMapViewModel.UserAction.PagerItemSubscribeClicked(position))
        }
    }
}
