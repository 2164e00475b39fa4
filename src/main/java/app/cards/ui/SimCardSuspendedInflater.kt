/*
 * Builds the suspended SIM card item binding the same way the port-in-failed inflater does: it
 * inflates item_sim_card_suspended detached, optionally attaches it, then checks each required
 * child in order. Any missing view ends the chain and is reported by its resource name in a
 * NullPointerException. Otherwise a binding holding the root and six child views is returned.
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
import app.binding.ItemSimCardSuspendedBinding

object SimCardSuspendedInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSimCardSuspendedBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemSimCardSuspendedBinding {
        // Inflated unattached so the returned view is this layout's root, not the parent.
        val root = inflater.inflate(R.layout.item_sim_card_suspended, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true fails at this !! before any view is checked.
            parent!!.addView(root)
        }
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.btnRenveRenCard
        // missingId always holds the id of the lookup in progress; if, say, tvSaviorTitle is the
        // first view not found, the chain exits with missingId set to tvSaviorTitle.
        val btnRenveRenCard = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnRenveRenCard)
        if (btnRenveRenCard != null) {
            missingId = R.id.mcvSimCard
            // The card view must exist but is not stored in the binding; unlike in the
            // port-in-failed binding, tvSubtitle is stored.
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
                                val tvSubtitle = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvSubtitle)
                                if (tvSubtitle != null) {
                                    // The cast assumes the layout's root is a FrameLayout; any
                                    // other root type throws ClassCastException.
                                    return ItemSimCardSuspendedBinding(
                                        root as FrameLayout,
                                        btnRenveRenCard,
                                        tvESim,
                                        tvPhoneNumberTitle,
                                        tvSaviorDescription,
                                        tvSaviorTitle,
                                        tvSubtitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is resolved to its full resource name so the exception says which view was
        // absent.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
