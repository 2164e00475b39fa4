/*
 * Re-runs DeviceInfo.adjustTextSize on the wrapped EditText after every edit, passing its fixed
 * start and end offsets and the new text; the other two callbacks are empty.
 */
package dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.device.DeviceInfo

class EditTextFormatWatcher(
    private val editText: EditText,
    private val startOffset: Float,
    private val endOffset: Float,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        DeviceInfo.adjustTextSize(editText, startOffset, endOffset, s)
    }
}
