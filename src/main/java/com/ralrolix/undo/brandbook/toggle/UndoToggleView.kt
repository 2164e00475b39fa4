/*
 * Draws a two-option toggle that highlights either its first or its second text variant. One
 * boolean holds the choice, and clicks, code calls and XML attributes all change it. Every change
 * goes through setFirstSelected, which restyles both texts through updateAppearance and then
 * notifies the listener. selectFirst, selectSecond and toggle can silence that notification by
 * clearing the listener for the length of the call. A disabled flag only swaps the first variant's
 * background while it is selected; it does not stop that variant from being chosen.
 */
package com.ralrolix.undo.brandbook.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrolix.undo.brandbook.R
import y3.UndoToggleBinding

class UndoToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Passed as both default style attribute and default style resource; zero means no default
         * style is looked up.
         */
        private const val DEFAULT_STATE = 0
    }

    private val binding: UndoToggleBinding
    /**
     * True means the first variant is highlighted; it starts true before the XML attributes are
     * read.
     */
    private var firstSelected: Boolean = true
    /**
     * Read only while the first variant is selected, to pick the disabled background instead of
     * the selected one.
     */
    private var firstDisabled: Boolean = false
    /**
     * Receives the new value of firstSelected after each real change, unless it is temporarily set
     * to null.
     */
    private var toggleChangedListener: ((firstSelected: Boolean) -> Unit)? = null

    private fun setFirstVariantText(text: String) {
        binding.tvFirstVariant.text = text
    }

    private fun setSecondVariantText(text: String) {
        binding.tvSecondVariant.text = text
    }

    private fun setFirstDisabled(isDisabled: Boolean) {
        firstDisabled = isDisabled
        updateAppearance()
    }

    fun disableFirst() = setFirstDisabled(isDisabled = true)

    fun enableFirst() = setFirstDisabled(isDisabled = false)

    /**
     * The selected text gets the selected style and background and the other gets the plain style
     * and bg_toggle, so both views are restyled on every call.
     */
    fun updateAppearance() {
        if (firstSelected) {
            binding.tvFirstVariant.run {
                setTextAppearance(R.style.UndoToggleView_Styles_SelectedText)
                setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (firstDisabled) R.drawable.bg_toggle_disabled else R.drawable.bg_toggle_selected
                    )
                )
            }
            binding.tvSecondVariant.run {
                setTextAppearance(R.style.UndoToggleView_Styles_PlaintText)
                setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_toggle
                    )
                )
            }
        } else {
            binding.tvFirstVariant.run {
                setTextAppearance(R.style.UndoToggleView_Styles_PlaintText)
                setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_toggle
                    )
                )
            }
            binding.tvSecondVariant.run {
                setTextAppearance(R.style.UndoToggleView_Styles_SelectedText)
                setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_toggle_selected
                    )
                )
            }
        }
    }

    /**
     * Unless withListener is true, the listener is stashed, cleared and restored around the
     * change, so by default the change is silent.
     */
    fun selectFirst(withListener: Boolean = false) = if (withListener) {
        setFirstSelected(true)
    } else {
        val listener = toggleChangedListener
        toggleChangedListener = null
        setFirstSelected(true)
        toggleChangedListener = listener
    }

    fun selectSecond(withListener: Boolean = false) = if (withListener) {
        setFirstSelected(false)
    } else {
        val listener = toggleChangedListener
        toggleChangedListener = null
        setFirstSelected(false)
        toggleChangedListener = listener
    }

    /**
     * When isFirst equals the current value nothing is redrawn or reported, so repeated calls are
     * harmless.
     */
    fun setFirstSelected(isFirst: Boolean) {
        val isChanged = firstSelected != isFirst
        firstSelected = isFirst
        if (isChanged) {
            updateAppearance()
            toggleChangedListener?.invoke(firstSelected)
        }
    }

    /** Whether the first variant is the selected one. */
    val checked: Boolean
        get() = firstSelected

    fun setToggleChangedListener(listener: (firstSelected: Boolean) -> Unit) {
        toggleChangedListener = listener
    }

    /**
     * Toggling never notifies the listener; it flips the selection back from code.
     */
    fun toggle() {
        val listener = toggleChangedListener
        toggleChangedListener = null
        setFirstSelected(!firstSelected)
        toggleChangedListener = listener
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toggle, this)
        // The binding must exist before the attributes are read, because setFirstDisabled calls
        // updateAppearance, which uses the binding.
        binding = UndoToggleBinding.bind(this)

        firstSelected = true

        context.obtainStyledAttributes(attrs, R.styleable.UndoToggleView, DEFAULT_STATE, DEFAULT_STATE)
            .run {
                setFirstVariantText(getString(R.styleable.UndoToggleView_firstVariantText) ?: "")
                setSecondVariantText(getString(R.styleable.UndoToggleView_secondVariantText) ?: "")
                // An absent attribute leaves the first variant enabled.
                setFirstDisabled(getBoolean(R.styleable.UndoToggleView_isFirstDisabled, false))
                recycle()
            }

        // Fills the parent's width and wraps the height.
        val params = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams = params

        setBackgroundResource(R.drawable.bg_toggle)
        isClickable = true
        isFocusable = true

        updateAppearance()

        // A click by the user is reported to the listener.
        setOnClickListener {
            // A click always flips the value, so it always counts as a change and the listener
            // fires; a disabled first variant can still be selected this way.
            setFirstSelected(!firstSelected)
        }
    }
}
