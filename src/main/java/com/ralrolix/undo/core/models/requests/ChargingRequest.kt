/*
 * Holds a level, a charging code and a note; callers must use the public constructor, which takes
 * the note first.
 */
package com.ralrolix.undo.core.models.requests

data class ChargingRequest private constructor(
    val level: Int,
    val charging: Int,
    val note: String
) {
    constructor(note: String, level: Int, charging: Int) : this(level, charging, note)
}
