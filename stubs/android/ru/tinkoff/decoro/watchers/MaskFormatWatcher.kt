// Stand-in for decoro, which no registry here serves, with only the members this app calls.
package ru.tinkoff.decoro.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import ru.tinkoff.decoro.MaskImpl

/** Keeps the text of a view formatted by the mask. */
class MaskFormatWatcher(private val mask: MaskImpl) : TextWatcher {
    private var formatting = false

    fun installOn(view: TextView) {
        view.addTextChangedListener(this)
    }

    /**
     * Empty here, where decoro measures the edit; this stub reformats all the text afterwards.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = mask.format(s)
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
