/*
 * Inflates the port-in-failed SIM card item layout and wraps it in its view binding, callable as a
 * plain function of inflater, parent and attach flag. Required child views are looked up one after
 * another in a fixed order. The first missing one ends the chain and is reported by name in a
 * NullPointerException instead of a binding being built.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import be.undo.app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.binding.ItemSimCardPortInFailedBinding

object SimCardPortInFailedInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSimCardPortInFailedBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemSimCardPortInFailedBinding {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which the binding needs; attaching is done by hand just below.
        val root = inflater.inflate(R.layout.item_sim_card_port_in_failed, parent, false)
        if (attachToParent) {
            // Passing true together with a null parent throws here, before any view is looked up.
            parent!!.addView(root)
        }
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.btnContactSupport
        // missingId is set before each lookup, so when a lookup returns null it names exactly that
        // view; for example, if the button and card exist but tvESim does not, the message names
        // tvESim.
        val btnContactSupport = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnContactSupport)
        if (btnContactSupport != null) {
            missingId = R.id.mcvSimCard
            // The card view is only checked for presence; it is not handed to the binding.
            if (ViewBindings.findChildViewById<MaterialCardView>(root, R.id.mcvSimCard) != null) {
                missingId = R.id.tvESim
                val tvESim = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvESim)
                if (tvESim != null) {
                    missingId = R.id.tvPhoneNumberTitle
                    val tvPhoneNumberTitle = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvPhoneNumberTitle)
                    if (tvPhoneNumberTitle != null) {
                        missingId = R.id.tvSaviorDescription
                        val tvSaviorDescription = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvSaviorDescription)
                        if (tvSaviorDescription != null) {
                            missingId = R.id.tvSaviorTitle
                            val tvSaviorTitle = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvSaviorTitle)
                            if (tvSaviorTitle != null) {
                                missingId = R.id.tvSubtitle
                                if (ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvSubtitle) != null) {
                                    // Reached only when every lookup succeeded; the root must be a
                                    // FrameLayout or this cast throws ClassCastException.
                                    return ItemSimCardPortInFailedBinding(
                                        root as FrameLayout,
                                        btnContactSupport,
                                        tvESim,
                                        tvPhoneNumberTitle,
                                        tvSaviorDescription,
                                        tvSaviorTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
