/*
 * Forwards taps on the model field to the view model as ModelNameClicked.ModelName, dropping taps
 * within 750 ms of the last accepted one.
 */
package app.esim.compatibility

import android.view.View
import core.ModelNameClicked

class ModelNameClickListener(
    private val fragment: EsimCompatibilityBottomSheetFragment,
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Ignores repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(ModelNameClicked.ModelName)
        }
    }
}
