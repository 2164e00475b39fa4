package infosheet

import android.view.ViewGroup
import app.binding.ItemTodoBinding
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

internal object TodoViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<ItemTodoBinding> {

    override fun invoke(parent: ViewGroup, viewType: Int) = parent.createBindingViewHolder(TodoItemInflater)
}
