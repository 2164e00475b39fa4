/*
 * Defines how a date-picker row is bound. The typealias names the bind callback, and ItemBinder
 * builds one that shows the item's text and attaches the click handler, ignoring the position.
 */
package app.birthdate

import android.view.View
import app.picker.PickerItem
import app.ui.base.BindingAdapter.BindingViewHolder
import com.ralrolix.undo.databinding.ItemDatePickerBinding

internal typealias ItemBinder = (BindingViewHolder<ItemDatePickerBinding>, PickerItem, Int) -> Unit

internal fun ItemBinder(
    onClick: (View) -> Unit,
): ItemBinder = { viewHolder, item, _ ->
    val binding = viewHolder.binding
    binding.root.text = item.text
    binding.root.setOnClickListener(onClick)
}
