/*
 * Forwards taps on the birth-date field to the fragment's view model as BirthDateClicked, ignoring
 * taps that come too quickly.
 */
package app.personaldata

import android.view.View

class BirthDateClickListener(
        private val fragment: PersonalDataFragment,
) : View.OnClickListener {
    private var _lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        // A tap within 750 ms of the last accepted one is dropped; the first tap passes because
        // the stored time starts at zero.
        if (currentTime - _lastClickTime > 750) {
            _lastClickTime = System.currentTimeMillis()
            val event = PersonalDataViewModel.ViewEvent.BirthDateClicked
            fragment.viewModel.onViewEvent(event)
        }
    }
}
