/*
 * Handles the date picker's confirm button, using the same 750 ms debounce as the back button. It
 * reads the calendar's current selection. A day or period goes to the caller's result listener and
 * the sheet closes; an empty selection only shows a toast. lastClickTime is set before the
 * selection is checked, so even an empty tap starts a new 750 ms window.
 */
package datepicker

import android.view.View
import android.widget.Toast
import com.ralrolix.undo.core.models.DateSelected
import com.ralrolix.undo.core.models.results.DatePickerResult

class ConfirmClickListener(private val fragment: DatePickerBottomSheet) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // Ignores clicks that follow the previous one within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            val selectedRange: DateSelected = fragment.binding.dpvCalendar.getDateSelected()

            when (selectedRange) {
                is DateSelected.Day,
                is DateSelected.Period,
                -> {
                    fragment.args.datePickerResultListener.onResult(DatePickerResult.Result(dateSelected = selectedRange))
                    fragment.dismiss()
                }

                is DateSelected.Unselected -> {
                    // The sheet stays open, so the user can pick a date and confirm again.
                    Toast.makeText(fragment.requireContext(), "Select date first", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
