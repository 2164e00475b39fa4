/*
 * Builds view holders for forest subscription rows; it ignores the view type and inflates through
 * ItemForestSubscriptionInflater.
 */
package addon.manage

import android.view.ViewGroup
import app.ui.base.createBindingViewHolder

object ForestItemCreator : (ViewGroup, Int) -> ForestItemViewHolder {
    override fun invoke(parent: ViewGroup, viewType: Int): ForestItemViewHolder =
        createBindingViewHolder(parent, ItemForestSubscriptionInflater)
}
