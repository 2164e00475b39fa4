/*
 * Represents a date choice: a single day, a from-to period, or no selection.
 */
package com.ralrolix.undo.core.models

import java.time.LocalDate

sealed class DateSelected {
    class Day(val date: LocalDate) : DateSelected()
    class Period(val from: LocalDate, val to: LocalDate) : DateSelected()
    object Unselected : DateSelected()
}
