/*
 * Displays a field that looks like an edit text but cannot be typed into, built from an inflated
 * layout binding. Text and hint come from XML attributes and are rendered by updateViews. When the
 * text is empty, the hint fills the text slot and the arrow in grey. Otherwise the text and arrow
 * turn white and a non-empty hint moves to its own label. Only setText and setHint refresh the
 * views; assigning hint, text or currentText directly needs a manual updateViews call.
 */
package com.ralrolix.undo.brandbook.pseudo_edittext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrolix.undo.brandbook.R
import databinding.ViewPseudoEdittextBinding

class PseudoEditText : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Inflated first so that updateViews at the end of the constructor has views to write to.
        binding = ViewPseudoEdittextBinding.inflate(LayoutInflater.from(context), this, true)

        val attributeSet = context.obtainStyledAttributes(
            attrs,
            R.styleable.PseudoEditText,
            0, 0
        )
        // A missing attribute becomes an empty string, which updateViews treats as no text.
        text = attributeSet.getString(R.styleable.PseudoEditText_text) ?: ""
        hint = attributeSet.getString(R.styleable.PseudoEditText_hintText) ?: ""
        // The styled attributes must be recycled once both values are read.
        attributeSet.recycle()

        updateViews()
    }


    private val activeColor by lazy { resources.getColor(R.color.white, null) }
    private val unActiveColor by lazy { resources.getColor(R.color.grey3, null) }

    val binding: ViewPseudoEdittextBinding

    @JvmField
    var hint: String = ""

    @JvmField
    var text: String = ""

    /** The same as [text]; writing it does not refresh the views either. */
    var currentText: String
        get() = text
        set(value) {
            text = value
        }

    fun updateViews() {
        with(binding) {
            // For example, with text "" and hint "City", "City" appears in grey in tvText and
            // tvHint is hidden.
            if (text.isEmpty()) {
                tvText.text = hint
                tvText.setTextColor(unActiveColor)
                ivArrow.setColorFilter(unActiveColor)
                tvHint.visibility = View.GONE
            } else {
                tvHint.text = hint
                tvText.text = text
                tvText.setTextColor(activeColor)
                ivArrow.setColorFilter(activeColor)
                // With text "Paris" and hint "", no empty label is shown above the text.
                tvHint.visibility = if (hint.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    fun setHint(hint: Int) {
        this.hint = resources.getString(hint)
        updateViews()
    }

    fun setText(text: Int) {
        this.text = resources.getString(text)
        updateViews()
    }

    fun setHint(hint: String) {
        this.hint = hint
        updateViews()
    }

    fun setText(text: String) {
        this.text = text
        updateViews()
    }

}
