/*
 * Extension helpers for the soft keyboard and window insets; the View and ViewGroup variants
 * accept a null receiver and do nothing in that case.
 */
package app.ui.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Util for dismiss keyboard from an activity
 */
fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // currentFocus may be null, and then a null token is passed; flag 0 requests no extra hide
    // options.
    inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

fun View?.hideKeyboard() {
    this?.let {
        val imm: InputMethodManager = it.context.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
        // Focus is cleared only after the hide request is sent, so the view does not keep input
        // focus.
        it.clearFocus()
    }
}

fun ViewGroup?.setWindowInsetsListener(listener: (v: View, insets: WindowInsetsCompat) -> WindowInsetsCompat) {
    this?.let {
        ViewCompat.setOnApplyWindowInsetsListener(it, listener)
    }
}

/**
 * Util for show keyboard after a delay
 */
fun View?.showKeyboardDelayed() {
    this?.let {
        val imm: InputMethodManager = it.context.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // The input method manager is looked up once before posting; the show request runs 30 ms
        // later through the view's message queue, not immediately.
        it.postDelayed({
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }, 30L)
    }
}
