package account.password

import android.view.View
import ids.IdGenerator

class CheckpointClickListener(private val fragment: EnterPasswordFragment) : View.OnClickListener {
    private var debounce = 0L
    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        if (time - debounce > 750) {
            debounce = time
            // The device id is passed as the checkpoint id of the event, so the view model gets it
            // as a Long.
            val device = IdGenerator.generateId(fragment.requireContext())
            fragment.viewModel.handleEvent(EnterPasswordViewModel.ViewEvent.CheckpointClicked(device))
        }
    }

}
