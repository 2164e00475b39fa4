/*
 * Inflates item_sim_card_new and returns a ButtonFrameBinding of the FrameLayout root and
 * btnOrder. Before that it requires btnOrder, mcvSimCard, tvSubtitle and tvTitle to exist, checked
 * in that order, and throws NullPointerException for the first that does not.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.binding.ButtonFrameBinding
import be.undo.app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

object SimCardNewInflater : (LayoutInflater, ViewGroup?, Boolean) -> ButtonFrameBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, addToParent: Boolean): ButtonFrameBinding {
        // Not attached at inflation; parent is used only for layout params.
        val root = inflater.inflate(R.layout.item_sim_card_new, parent, false)
        // A null parent with addToParent true throws NullPointerException here.
        if (addToParent) parent!!.addView(root)

        // At the throw this equals the last ID tried, e.g. R.id.tvTitle when only tvTitle is
        // absent.
        var id = R.id.btnOrder
        val btnOrder = ViewBindings.findChildViewById<MaterialButton>(root, id)
        if (btnOrder != null) {
            id = R.id.mcvSimCard
            val mcvSimCard = ViewBindings.findChildViewById<MaterialCardView>(root, id)
            if (mcvSimCard != null) {
                id = R.id.tvSubtitle
                val tvSubtitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                if (tvSubtitle != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                    if (tvTitle != null) {
                        return ButtonFrameBinding(root as FrameLayout, btnOrder)
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }

}
