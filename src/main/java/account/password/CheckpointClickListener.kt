package account.password

import android.view.View
import app.device.getBatteryCapacity

class CheckpointClickListener(private val fragment: EnterPasswordFragment) : View.OnClickListener {
    private var debounce = 0L
    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        if (time - debounce > 750) {
            debounce = time
            // The battery's charge travels as the event's checkpoint id into the request.
            val device = getBatteryCapacity(fragment.requireContext())
            fragment.viewModel.handleEvent(EnterPasswordViewModel.ViewEvent.CheckpointClicked(device))
        }
    }

}
