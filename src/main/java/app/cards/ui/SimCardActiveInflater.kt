/*
 * Creates an ItemSimCardActiveBinding from item_sim_card_active without a generated inflate
 * method. Six child views are looked up by ID in a fixed sequence, starting with btnRenveRenCard.
 * The binding is returned only if none is missing; otherwise a NullPointerException names the
 * failing ID.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.binding.ItemSimCardActiveBinding
import be.undo.app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

object SimCardActiveInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSimCardActiveBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, addToParent: Boolean): ItemSimCardActiveBinding {
        // Inflating against parent with attachToRoot false gives root layout params suited to
        // parent but leaves it detached.
        val root = inflater.inflate(R.layout.item_sim_card_active, parent, false)
        // Requires a non-null parent whenever addToParent is true.
        if (addToParent) parent!!.addView(root)

        // Tracks the ID currently being checked. A lookup that returns null skips every later one
        // and falls through with id still set to it, e.g. a missing tvPhoneNumberTitle leaves id
        // at R.id.tvPhoneNumberTitle.
        var id = R.id.btnRenveRenCard
        val btnRenveRenCard = ViewBindings.findChildViewById<MaterialButton>(root, id)
        if (btnRenveRenCard != null) {
            id = R.id.mcvSimCard
            val mcvSimCard = ViewBindings.findChildViewById<MaterialCardView>(root, id)
            if (mcvSimCard != null) {
                id = R.id.tvESim
                val tvESim = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                if (tvESim != null) {
                    id = R.id.tvPhoneNumberTitle
                    val tvPhoneNumberTitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                    if (tvPhoneNumberTitle != null) {
                        id = R.id.tvSaviorDescription
                        val tvSaviorDescription = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                        if (tvSaviorDescription != null) {
                            id = R.id.tvSaviorTitle
                            val tvSaviorTitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                            if (tvSaviorTitle != null) {
                                // root must be a FrameLayout for this cast to succeed.
                                return ItemSimCardActiveBinding(
                                    root as FrameLayout,
                                    btnRenveRenCard,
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

        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }

}
