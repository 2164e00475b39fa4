/*
 * Links each grouping to the lowercase string kept in value.
 */
package com.ralrolix.undo.core.models.requests

enum class EmissionGroup(val value: String) {
    DAY("day"), MONTH("month");
}
