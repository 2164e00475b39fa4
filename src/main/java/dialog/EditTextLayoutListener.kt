/*
 * Runs DeviceInfo.adjustTextSize once, on the EditText's current text, at the first layout change
 * after this listener is registered.
 */
package dialog

import android.view.View
import android.widget.EditText
import app.device.DeviceInfo

class EditTextLayoutListener(
    private val editText: EditText,
    private val startOffset: Float,
    private val endOffset: Float
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes the call one-shot; otherwise every later layout pass would
        // resize the text again.
        view.removeOnLayoutChangeListener(this)
        DeviceInfo.adjustTextSize(editText, startOffset, endOffset, editText.text)
    }
}
