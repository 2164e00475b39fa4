/*
 * Inflates one date-picker row binding, passing the parent and attach flag straight to the
 * generated binding. ItemViewCreator passes it to createBindingViewHolder.
 */
package app.birthdate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrolix.undo.databinding.ItemDatePickerBinding

internal object ItemDateInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemDatePickerBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, boolean: Boolean): ItemDatePickerBinding {
        return ItemDatePickerBinding.inflate(inflater, viewGroup, boolean)
    }
}
