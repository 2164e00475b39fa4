/*
 * Inflates item_sim_card_blocked and wraps it in a TextFrameBinding holding root and tvTitle. Four
 * IDs are checked in order: mcvSimCard, tvDescription, tvESim, tvTitle. The first absent one
 * aborts with its resource name in the exception.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.binding.TextFrameBinding
import be.undo.app.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

object SimCardBlockedInflater : (LayoutInflater, ViewGroup?, Boolean) -> TextFrameBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, addToParent: Boolean): TextFrameBinding {
        val root = inflater.inflate(R.layout.item_sim_card_blocked, parent, false)
        // parent must not be null when addToParent is true.
        if (addToParent) parent!!.addView(root)

        // Holds the ID under test; if tvDescription is missing, the throw below reports
        // tvDescription.
        var id = R.id.mcvSimCard
        val mcvSimCard = ViewBindings.findChildViewById<MaterialCardView>(root, id)
        if (mcvSimCard != null) {
            id = R.id.tvDescription
            val tvDescription = ViewBindings.findChildViewById<MaterialTextView>(root, id)
            if (tvDescription != null) {
                id = R.id.tvESim
                val tvESim = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                if (tvESim != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                    if (tvTitle != null) {
                        // Fails with ClassCastException if the root view is not a FrameLayout.
                        return TextFrameBinding(root as FrameLayout, tvTitle)
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }

}
