/*
 * Builds a PIN keypad by inflating its layout into this view, binding it, and tying each key view
 * to a KeyboardKey through the base class's bindKey. The digit and backspace keys get 50L as
 * bindKey's second argument, while biometry and forgot-PIN get 800L. A styled attribute sets
 * whether forgot-PIN starts visible, defaulting to true. The three setters later switch the
 * backspace, biometry and forgot-PIN keys between VISIBLE and INVISIBLE.
 */
package com.ralrolix.undo.brandbook.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.keyboard.BaseKeyboardView as KeyboardBase
import app.keyboard.KeyboardKey
import com.ralrolix.undo.brandbook.R
import y3.PinCodeKeyboardBinding

class PinCodeKeyboard @JvmOverloads constructor(context: Context, attr: AttributeSet) : KeyboardBase(context, attr) {

    val binding: PinCodeKeyboardBinding

    init {
        // Inflated with attachToRoot false so that inflate returns the layout's own root, which is
        // then added by hand and bound. With true it would return this view instead.
        LayoutInflater.from(context).inflate(R.layout.view_pin_code_keyboard, this, false).let { view ->
            addView(view)
            binding = PinCodeKeyboardBinding.bind(view)
        }
        // binding is assigned above before this block runs, which setForgotPinVisible and every
        // bindKey call depend on.
        context.obtainStyledAttributes(attr, R.styleable.PinCodeKeyboard, 0, 0).let {
            setForgotPinVisible(it.getBoolean(R.styleable.PinCodeKeyboard_isForgotPinVisible, true))
            binding.tvZero.bindKey(KeyboardKey.ZERO, 50L)
            binding.tvOne.bindKey(KeyboardKey.ONE, 50L)
            binding.tvTwo.bindKey(KeyboardKey.TWO, 50L)
            binding.tvThree.bindKey(KeyboardKey.THREE, 50L)
            binding.tvFour.bindKey(KeyboardKey.FOUR, 50L)
            binding.tvFive.bindKey(KeyboardKey.FIVE, 50L)
            binding.tvSix.bindKey(KeyboardKey.SIX, 50L)
            binding.tvSeven.bindKey(KeyboardKey.SEVEN, 50L)
            binding.tvEight.bindKey(KeyboardKey.EIGHT, 50L)
            binding.tvNine.bindKey(KeyboardKey.NINE, 50L)
            binding.ivBackspace.bindKey(KeyboardKey.BACKSPACE, 50L)
            binding.ivBiometry.bindKey(KeyboardKey.BIOMETRY, 800L)
            binding.tvForgotPin.bindKey(KeyboardKey.FORGOT_PIN, 800L)
            // Recycled only after all attribute reads; the TypedArray must not be used after this.
            it.recycle()
        }
    }

    fun setBackspaceVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the key's slot in the layout, so the other keys do not
        // shift when it is hidden.
        binding.ivBackspace.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setBiometryVisible(isVisible: Boolean) {
        binding.ivBiometry.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setForgotPinVisible(isVisible: Boolean) {
        binding.tvForgotPin.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
