/*
 * Asks for emission history between start and end time strings, grouped by day or month.
 */
package com.ralrolix.undo.core.models.requests

data class EmissionHistoryRequest(
    val timeStart: String,
    val timeEnd: String,
    val group: EmissionGroup
)
