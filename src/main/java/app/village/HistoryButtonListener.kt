/*
 * On tap, sends Refresh to the fragment's view model, dropping any tap within 750 ms of the last
 * accepted one. The first tap always passes.
 */
package app.village

import android.view.View

class HistoryButtonListener(private val fragment: AboutVillageFragment) : View.OnClickListener {

	// Needed to prevent user for fast double click
	private var lastClickTime: Long = 0L

	override fun onClick(view: View) {
		if (System.currentTimeMillis() - lastClickTime > AboutVillageFragment.DOUBLE_CLICK_DELAY_MILLIS) {
			lastClickTime = System.currentTimeMillis()
			fragment.viewModel.onAction(AboutVillageViewModel.Action.Refresh)
		}
	}
}
