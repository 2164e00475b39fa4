/*
 * Lists the selectable time ranges with numeric ids. fromId maps an id back to its entry and falls
 * back to CURRENT_WEEK for unknown ids such as 5.
 */
package app.devices.emissions

enum class TimeRange(val id: Int) {
    CURRENT_WEEK(0),    // 0
    CURRENT_MONTH(1),   // 1
    CUSTOM(2);

    companion object {
        fun fromId(id: Int): TimeRange {
            for (value in entries) {
                if (value.id == id) {
                    return value
                }
            }

            return CURRENT_WEEK
        }
    }

}
