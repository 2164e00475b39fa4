// Stand-in for decoro, which no registry here serves, with only the members this app calls.
package ru.tinkoff.decoro

import ru.tinkoff.decoro.slots.Slot

/**
 * Formats input into slots. Digits fill the digit slots in order; other input characters are
 * dropped, except that an input character equal to the fixed character it meets is taken as that
 * fixed character (so "32471234567" and "471234567" both give "+32 471 234567" for
 * "+32 ___ ______"). The mask is terminated: input beyond the last slot is dropped.
 */
class MaskImpl(private val slots: Array<Slot>) {

    /** Kept as set; this stand-in is always terminated. */
    var isForbidInputWhenFilled: Boolean = false

    /** Empties the digit slots and formats the input from the start. */
    fun format(input: CharSequence?): String {
        slots.forEach { if (!it.isFixed) it.value = null }
        insertAt(0, input)
        return toString()
    }


    /**
     * Inserts the input at a position of the formatted text and returns the position after the
     * inserted input. Digits that were already at or after the position move behind it.
     */
    fun insertAt(position: Int, input: CharSequence?): Int {
        // isForbidInputWhenFilled is never read, so a full mask still takes inserted digits and
        // pushes its last ones off, where decoro with that flag set refuses input once filled.
        val start = position.coerceIn(0, slots.size)
        val moved = StringBuilder()
        for (index in start until slots.size) {
            val slot = slots[index]
            if (!slot.isFixed) {
                slot.value?.let { moved.append(it) }
                slot.value = null
            }
        }
        val end = fill(start, input ?: "")
        fill(end, moved)
        return end
    }

    private fun fill(start: Int, input: CharSequence): Int {
        var index = start
        for (char in input) {
            while (index < slots.size && slots[index].isFixed && slots[index].fixed != char) {
                index++
            }
            if (index >= slots.size) break
            val slot = slots[index]
            if (slot.isFixed) {
                index++
            } else if (char.isDigit()) {
                slot.value = char
                index++
            }
        }
        return index
    }

    /**
     * The formatted text up to the last filled digit slot, or the leading fixed characters when
     * no digit was entered yet.
     */
    override fun toString(): String {
        var last = slots.indexOfLast { !it.isFixed && it.value != null }
        if (last < 0) last = slots.indexOfFirst { !it.isFixed } - 1
        if (last < 0 && slots.all { it.isFixed }) last = slots.size - 1
        return buildString {
            for (index in 0..last) append(slots[index].value ?: ' ')
        }
    }

    companion object {
        @JvmStatic
        fun createTerminated(slots: Array<Slot>) = MaskImpl(slots)
    }
}
