/*
 * Inflates item_device_card_empty and wraps its CardView root and its mtvLabel text view in an
 * ItemDeviceCardEmptyBinding, which the view holder factory uses for non-content rows. The view is
 * added to viewGroup only when p3 is true. If mtvLabel is missing, a NullPointerException naming
 * that id is thrown.
 */
package app.devices.emissions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings.findChildViewById
import app.binding.ItemDeviceCardEmptyBinding
import be.undo.app.R
import com.google.android.material.textview.MaterialTextView

object EmptyDeviceCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
    override fun invoke(p1: LayoutInflater, viewGroup: ViewGroup?, p3: Boolean): ViewBinding {
        val view4 = p1.inflate(R.layout.item_device_card_empty, viewGroup, false)
        if (p3) {
            viewGroup!!.addView(view4)
        }
        val view = findChildViewById<MaterialTextView>(view4, R.id.mtvLabel)
        if (view != null) {
            return ItemDeviceCardEmptyBinding(
                view4 as CardView,
                view
            )
        }
        val resourcesName = view4.getResources().getResourceName(R.id.mtvLabel)
        throw NullPointerException("Missing required view with ID: $resourcesName")
    }
}
