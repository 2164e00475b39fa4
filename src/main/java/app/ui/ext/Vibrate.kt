/*
 * Plays one vibration through the Vibrator system service, with an API branch for the amplitude.
 */
package app.ui.ext

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

/**
 * A single vibration of the given length; the amplitude is used from Android O on.
 */
fun Context.vibrate(milliseconds: Long, amplitude: Int = VibrationEffect.DEFAULT_AMPLITUDE) {
    // Without a Vibrator service nothing happens.
    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // createOneShot throws unless milliseconds is positive and amplitude is DEFAULT_AMPLITUDE
        // or between 1 and 255.
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(milliseconds)
    }
}
