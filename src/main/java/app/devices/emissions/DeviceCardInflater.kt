/*
 * Inflates the item_device_card layout and wraps it in an ItemDeviceCardBinding;
 * DeviceCardViewHolderFactory uses this for CONTENT rows. Required views are looked up one after
 * another in a fixed order. missingId is set before each lookup, so when a lookup returns null it
 * already names that view. The barrier and the two guidelines are only checked for presence and
 * are not passed to the binding. If any check fails, a NullPointerException is thrown that carries
 * the resource name of the first missing id.
 */
package app.devices.emissions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings.findChildViewById
import app.binding.ItemDeviceCardBinding
import be.undo.app.R
import com.google.android.material.textview.MaterialTextView

object DeviceCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
    override fun invoke(p1: LayoutInflater, viewGroup: ViewGroup?, p3: Boolean): ViewBinding {
        // The layout is inflated without attaching it, so the addView below runs only when p3 asks
        // for it. If p3 is true and viewGroup is null, the non-null assertion throws.
        val view14 = p1.inflate(R.layout.item_device_card, viewGroup, false)
        if (p3) {
            viewGroup!!.addView(view14)
        }
        // id of the first required view that is missing, reported in the exception
        var missingId = R.id.bRight
        if (findChildViewById<Barrier>(view14, R.id.bRight) != null) {
            missingId = R.id.glLeft
            if (findChildViewById<Guideline>(view14, R.id.glLeft) != null) {
                missingId = R.id.glRight
                if (findChildViewById<Guideline>(view14, R.id.glRight) != null) {
                    missingId = R.id.ivDelete
                    val view2 = findChildViewById<ImageView>(view14, R.id.ivDelete)
                    if (view2 != null) {
                        missingId = R.id.mtvCO2Emitted
                        if (findChildViewById<MaterialTextView>(view14, R.id.mtvCO2Emitted) != null) {
                            missingId = R.id.mtvDeviceModel
                            val view3 = findChildViewById<MaterialTextView>(view14, R.id.mtvDeviceModel)

                            if (view3 != null) {
                                missingId = R.id.mtvTotalAverage
                                val view4 = findChildViewById<MaterialTextView>(view14, R.id.mtvTotalAverage)
                                if (view4 != null) {
                                    missingId = R.id.mtvTotalSum
                                    val view5 = findChildViewById<MaterialTextView>(view14, R.id.mtvTotalSum)
                                    if (view5 != null) {
                                        // The root must be a ConstraintLayout, or the cast throws
                                        // a ClassCastException. The views are passed in the order
                                        // delete icon, model, average, sum.
                                        return ItemDeviceCardBinding(
                                            view14 as ConstraintLayout,
                                            view2,
                                            view3,
                                            view4,
                                            view5
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup fails. For example, if mtvDeviceModel is absent,
        // missingId was last set to R.id.mtvDeviceModel, so that name is reported.
        val resourcesName = view14.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourcesName")
    }
}
