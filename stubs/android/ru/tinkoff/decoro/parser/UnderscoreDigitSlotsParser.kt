// Stand-in for decoro, which no registry here serves, with only the members this app calls.
package ru.tinkoff.decoro.parser

import ru.tinkoff.decoro.slots.Slot

/** Reads a mask pattern: each '_' is a digit slot, every other character is fixed. */
class UnderscoreDigitSlotsParser {

    fun parseSlots(pattern: String): Array<Slot> =
        pattern.map { if (it == '_') Slot.digit() else Slot.fixed(it) }.toTypedArray()
}
