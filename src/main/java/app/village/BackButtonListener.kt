/*
 * Navigates back from AboutVillageFragment, ignoring taps that come within 750 ms of the last
 * accepted tap.
 */
package app.village

import android.view.View

class BackButtonListener(private val fragment: AboutVillageFragment) : View.OnClickListener {

	// Needed to prevent user for fast double click
	private var lastClickTime: Long = 0L

	override fun onClick(view: View) {
		if (System.currentTimeMillis() - lastClickTime > AboutVillageFragment.DOUBLE_CLICK_DELAY_MILLIS) {
			lastClickTime = System.currentTimeMillis()
			fragment.router.goBack()
		}
	}
}
