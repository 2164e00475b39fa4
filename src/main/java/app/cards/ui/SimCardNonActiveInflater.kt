/*
 * Binds the item_sim_card_non_active layout into an ItemSimCardNonActiveBinding. Each of six
 * lookups, btnActivate first and tvSubtitle last, runs only if the one before it found its view. A
 * single missing view stops the chain and raises a NullPointerException whose message carries that
 * view's resource name.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.binding.ItemSimCardNonActiveBinding
import be.undo.app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

object SimCardNonActiveInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSimCardNonActiveBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, addToParent: Boolean): ItemSimCardNonActiveBinding {
        // The false flag keeps root detached, so the caller's addToParent choice decides
        // attachment.
        val root = inflater.inflate(R.layout.item_sim_card_non_active, parent, false)
        // Precondition: parent must be non-null whenever addToParent is true.
        if (addToParent) parent!!.addView(root)

        // Shared by all six lookups; whatever value it has when the nesting is left is the ID that
        // could not be found, e.g. R.id.mcvSimCard if only the card view is missing.
        var id = R.id.btnActivate
        val btnActivate = ViewBindings.findChildViewById<MaterialButton>(root, id)
        if (btnActivate != null) {
            id = R.id.mcvSimCard
            val mcvSimCard = ViewBindings.findChildViewById<MaterialCardView>(root, id)
            if (mcvSimCard != null) {
                id = R.id.tvPhoneNumberTitle
                val tvPhoneNumberTitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                if (tvPhoneNumberTitle != null) {
                    id = R.id.tvSaviorDescription
                    val tvSaviorDescription = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                    if (tvSaviorDescription != null) {
                        id = R.id.tvSaviorTitle
                        val tvSaviorTitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                        if (tvSaviorTitle != null) {
                            id = R.id.tvSubtitle
                            val tvSubtitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                            if (tvSubtitle != null) {
                                // The root view must be a FrameLayout, else ClassCastException.
                                return ItemSimCardNonActiveBinding(
                                    root as FrameLayout,
                                    btnActivate,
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
