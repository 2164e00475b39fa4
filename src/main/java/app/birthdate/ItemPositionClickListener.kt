package app.birthdate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

internal class ItemPositionClickListener(private val fragment: BirthDatePickerDialog) :
    Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(itemView: View) {
        // The adapter position of the tapped item is compared with yearIndex; tapping the current
        // one does nothing.
        val position = (itemView.parent as RecyclerView).getChildLayoutPosition(itemView)
        // Only scroll when the tapped item is not already the selected one
        if (fragment.yearIndex != position) {
            fragment.binding.rvYearPicker.smoothScrollToPosition(position)
        }
    }
}
