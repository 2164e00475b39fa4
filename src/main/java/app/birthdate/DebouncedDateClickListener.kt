/*
 * Reports the picker's current calendar date to the dialog's result listener and dismisses the
 * dialog, ignoring clicks within 750 ms of the last accepted one.
 */
package app.birthdate

import android.view.View
internal class DebouncedDateClickListener(private val owner: BirthDatePickerDialog) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            owner.parametersLazy.resultListener.onDateSelected(owner.calendar.time)
            owner.dismiss()
        }
    }
}
