/*
 * Debounces taps on the next button by 750 ms and sends NextClicked to the view model.
 */
package app.personaldata

import android.view.View

class NextClickListener(
        private val fragment: PersonalDataFragment,
) : View.OnClickListener {
    private var _lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        if (currentTime - _lastClickTime > 750) {
            _lastClickTime = System.currentTimeMillis()
            // The additional-SIM flag is read from the fragment's order info at the time of the
            // tap.
            val event = PersonalDataViewModel.ViewEvent.NextClicked(fragment.orderInfo.value.isAdditionalSim)
            fragment.viewModel.onViewEvent(event)
        }
    }
}
