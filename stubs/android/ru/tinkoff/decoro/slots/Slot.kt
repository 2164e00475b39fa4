// Stand-in for decoro, which no registry here serves, with only the members this app calls.
package ru.tinkoff.decoro.slots

/**
 * One position of a mask: either a fixed character, or a place for one digit that is empty until
 * input fills it.
 */
class Slot private constructor(val fixed: Char?) {

    var value: Char? = fixed

    val isFixed: Boolean
        get() = fixed != null

    companion object {
        fun fixed(char: Char) = Slot(char)

        fun digit() = Slot(null)
    }
}
