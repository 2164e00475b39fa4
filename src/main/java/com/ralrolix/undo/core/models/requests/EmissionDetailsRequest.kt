/*
 * Asks for emission details between start and end time strings, grouped by day or month.
 */
package com.ralrolix.undo.core.models.requests

data class EmissionDetailsRequest(
    val timeStart: String,
    val timeEnd: String,
    val group: EmissionGroup
)
