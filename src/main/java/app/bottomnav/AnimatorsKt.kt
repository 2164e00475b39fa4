/*
 * Builds 200 ms animators that blend between two ARGB colours with ArgbEvaluator. One tints an
 * ImageView and the other recolours a TextView's text; the bottom-bar item view hands both to its
 * state list animators.
 */
package app.bottomnav

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt

fun ImageView.createImageTintAnimator(@ColorInt color1: Int, @ColorInt color2: Int): ValueAnimator = ValueAnimator
    .ofObject(ArgbEvaluator(), color1, color2)
    .setDuration(200)
    .apply { addUpdateListener(ImageTintUpdateListener(this, this@createImageTintAnimator)) }

fun TextView.createTextColorAnimator(@ColorInt color1: Int, @ColorInt color2: Int): ValueAnimator = ValueAnimator
    .ofObject(ArgbEvaluator(), color1, color2)
    .setDuration(200)
    .apply { addUpdateListener(ColorAlphaUpdateListener(0, this@createTextColorAnimator)) }
