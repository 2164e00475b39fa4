/*
 * Holds a zone, a date and a data string; callers must use the public constructor, which takes the
 * date first.
 */
package com.ralrolix.undo.core.models.requests

data class ChargingHistoryRequest private constructor(
    val zone: Int,
    val date: String,
    val data: String
) {
    constructor(date: String, zone: Int, data: String) : this(zone, date, data)
}
