/*
 * Base layout for keyboard views that turns clicks on key views into KeyboardKey callbacks.
 * Subclasses call bindKey for each key view. This installs a throttled listener for that view,
 * which forwards the key to listener and may vibrate first. canVibrate comes from the
 * isVibrationEnabled XML attribute, and inputAvailable lets callers block all key input at once.
 */
package app.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ext.vibrate
import com.ralrolix.undo.brandbook.R

abstract class BaseKeyboardView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    var listener: ((KeyboardKey) -> Unit)? = null
    var canVibrate: Boolean
    var inputAvailable: Boolean = true

    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.BaseKeyboard, 0, 0)
        // Defaults to false when the attribute is absent.
        canVibrate = array.getBoolean(R.styleable.BaseKeyboard_isVibrationEnabled, false)
        array.recycle()
    }

    /**
     * On the JVM the extension's receiver becomes its first parameter, which would clash with the
     * member bindKey(View, KeyboardKey, Long) without a distinct name.
     */
    @JvmName("bindKeyOf")
    fun View.bindKey(keyboardItem: KeyboardKey, throttleMillis: Long) = bindKey(this, keyboardItem, throttleMillis)

    fun bindKey(view: View, keyboardItem: KeyboardKey, throttleMillis: Long) {
        view.setOnClickListener(
            ThrottledClickListener(
                throttleMillis = throttleMillis,
                keyboardView = this,
                clickedView = view,
                keyboardItem = keyboardItem
            )
        )
    }

    private class ThrottledClickListener(
        private val throttleMillis: Long,
        private val keyboardView: BaseKeyboardView,
        private val clickedView: View,
        private val keyboardItem: KeyboardKey
    ) : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // Each listener keeps its own lastClickTime, so throttling works per key: with 300 ms,
            // a second click 200 ms later is dropped.
            if (currentTime - lastClickTime > throttleMillis) {
                // The timestamp is updated even when input is unavailable, the view is disabled or
                // no listener is set, so those clicks also start a throttle window.
                lastClickTime = System.currentTimeMillis()
                if (keyboardView.inputAvailable && clickedView.isEnabled) {
                    keyboardView.listener?.let {
                        if (keyboardView.canVibrate) view.context?.vibrate(50L, 2)
                        it(keyboardItem)
                    }
                }
            }
        }
    }
}
