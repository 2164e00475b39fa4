package app.util

import android.content.Context
import android.util.DisplayMetrics

/** The display metrics of the screen this context shows on. */
fun Context.screenMetrics(): DisplayMetrics = resources.displayMetrics
