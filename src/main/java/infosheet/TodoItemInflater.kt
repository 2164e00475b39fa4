/*
 * Inflates and binds the to-do row layout, taking the same three arguments as a binding's inflate
 * call.
 */
package infosheet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemTodoBinding
import be.undo.app.R

internal object TodoItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTodoBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemTodoBinding {
        // The row is inflated unattached and added to parent by hand only when asked; parent must
        // then be non-null or the !! throws.
        val view = layoutInflater.inflate(R.layout.item_todo, parent, false)
        if (attachToRoot) parent!!.addView(view)

        return ItemTodoBinding.bind(view)
    }
}
