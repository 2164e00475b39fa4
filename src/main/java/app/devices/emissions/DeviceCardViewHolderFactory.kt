/*
 * Creates the view holder for a row type: the CONTENT type id gets a device card binding, and any
 * other id, including LAST, gets the empty card.
 */
package app.devices.emissions

import android.view.ViewGroup
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createBindingViewHolder

object DeviceCardViewHolderFactory : Function2<ViewGroup, Int, BindingViewHolder<*>> {
    override fun invoke(viewGroup: ViewGroup, p2: Int): BindingViewHolder<*> {
        if (p2 == RecyclerDeviceItem.ViewType.CONTENT.typeId) {
            return createBindingViewHolder(viewGroup, DeviceCardInflater)
        }
        return createBindingViewHolder(viewGroup, EmptyDeviceCardInflater)

    }
}
