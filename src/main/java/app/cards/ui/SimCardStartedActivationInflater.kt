/*
 * Produces an ItemSimCardStartedActivationBinding for item_sim_card_started_activation. Six views
 * are required in this order: mcvSimCard, tvESim, tvPhoneNumberTitle, tvSaviorDescription,
 * tvSaviorTitle and tvSubtitle. The binding takes the root plus the five text views, and any
 * missing view turns into a NullPointerException naming it.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.binding.ItemSimCardStartedActivationBinding
import be.undo.app.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

object SimCardStartedActivationInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSimCardStartedActivationBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, addToParent: Boolean): ItemSimCardStartedActivationBinding {
        // parent, if given, only shapes layout params because attachToRoot is false.
        val root = inflater.inflate(R.layout.item_sim_card_started_activation, parent, false)
        // Throws NullPointerException when addToParent is true but parent is null.
        if (addToParent) parent!!.addView(root)

        // Updated before each lookup so the failure message can name the view; if tvSaviorTitle is
        // absent, id is R.id.tvSaviorTitle at the throw.
        var id = R.id.mcvSimCard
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
                            id = R.id.tvSubtitle
                            val tvSubtitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                            if (tvSubtitle != null) {
                                // Requires a FrameLayout root, otherwise the cast fails.
                                return ItemSimCardStartedActivationBinding(
                                    root as FrameLayout,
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

        // getResourceName converts the stored int ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }

}
