/*
 * Closed set of date picker outcomes, either a chosen DateSelected or a data-less Back, so a when
 * over it can be exhaustive.
 */
package com.ralrolix.undo.core.models.results

import com.ralrolix.undo.core.models.DateSelected

sealed class DatePickerResult {
    class Result(dateSelected: DateSelected) : DatePickerResult() {
        val data: DateSelected = dateSelected
    }
    object Back : DatePickerResult()
}
