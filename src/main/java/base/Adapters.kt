package base

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingAdapter
import app.ui.base.Identifiable

/**
 * An adapter that starts empty, as [app.ui.base.createAdapter] builds it; its items come later
 * through setRecyclerItems. [diffCallback] names how the items compare; BindingAdapter compares
 * them by id itself.
 */
@Suppress("UNUSED_PARAMETER")
fun <T : Identifiable, VH : RecyclerView.ViewHolder> createAdapter(
    createViewHolder: (parent: ViewGroup, viewType: Int) -> VH,
    diffCallback: DiffUtil.ItemCallback<T>,
    bindViewHolder: (holder: VH, item: T, position: Int) -> Unit,
): BindingAdapter<T, VH> = app.ui.base.createAdapter(emptyList(), createViewHolder, bindViewHolder)
