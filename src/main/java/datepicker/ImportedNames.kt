// Names that the date picker uses for members declared under another name.
package datepicker

import com.ralrolix.undo.brandbook.date_picker_view.DatePickerView
import com.ralrolix.undo.core.models.DateSelected

/** The calendar's current selection. */
fun DatePickerView.getDateSelected(): DateSelected = dateSelected
