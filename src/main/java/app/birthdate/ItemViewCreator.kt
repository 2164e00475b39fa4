/*
 * Creates view holders for the picker columns by inflating each row through ItemDateInflater. The
 * view type is ignored, so every row uses the same layout.
 */
package app.birthdate

import android.view.ViewGroup
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createBindingViewHolder
import com.ralrolix.undo.databinding.ItemDatePickerBinding

internal object ItemViewCreator : (ViewGroup, Int) -> BindingViewHolder<ItemDatePickerBinding> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDatePickerBinding> =
        parent.createBindingViewHolder(ItemDateInflater)
}
