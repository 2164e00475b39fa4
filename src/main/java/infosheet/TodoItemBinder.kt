/*
 * Fills one to-do row. The number is one-based, so position 0 shows 1, and the text comes from the
 * item.
 */
package infosheet

import app.binding.ItemTodoBinding
import app.ui.base.BindingAdapter

internal object TodoItemBinder : (BindingAdapter.BindingViewHolder<ItemTodoBinding>, RecyclerTodoItem, Int) -> Unit {

    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder<ItemTodoBinding>, item: RecyclerTodoItem, position: Int) {
        with(viewHolder.binding) {
            tvNumber.text = (position + 1).toString()
            tvText.text = item.text
        }
    }
}
