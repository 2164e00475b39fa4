// Stand-in for decoro, which no registry here serves, with only the members this app calls.
package ru.tinkoff.decoro.slots

object PredefinedSlots {
    @JvmStatic
    fun digit(): Slot = Slot.digit()

    @JvmStatic
    fun hardcodedSlot(char: Char): Slot = Slot.fixed(char)
}
