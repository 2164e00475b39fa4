/*
 * Hand-written view-binding factory for the item_sim_esim_non_installed layout. invoke inflates
 * the layout and optionally attaches it. It then checks seven child IDs one after another, each
 * lookup nested in the previous null check, and builds the binding only when all seven exist.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.binding.ItemSimCardESimNonInstalledBinding
import be.undo.app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

object ESimNonInstalledInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSimCardESimNonInstalledBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, addToParent: Boolean): ItemSimCardESimNonInstalledBinding {
        // attachToRoot is false, so parent only supplies layout params here; attaching is left to
        // the next line.
        val root = inflater.inflate(R.layout.item_sim_esim_non_installed, parent, false)
        // When addToParent is true, parent must be non-null; a null parent makes !! throw
        // NullPointerException.
        if (addToParent) parent!!.addView(root)

        // id is reassigned before every lookup, so at the throw it holds the first missing ID;
        // e.g. with btnInstall and mcvSimCard present but tvESim absent, the message names tvESim.
        var id = R.id.btnInstall
        val btnInstall = ViewBindings.findChildViewById<MaterialButton>(root, id)
        if (btnInstall != null) {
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
                                id = R.id.tvSubtitle
                                val tvSubtitle = ViewBindings.findChildViewById<MaterialTextView>(root, id)
                                if (tvSubtitle != null) {
                                    // The cast throws ClassCastException unless the layout root is
                                    // a FrameLayout.
                                    return ItemSimCardESimNonInstalledBinding(
                                        root as FrameLayout,
                                        btnInstall,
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

        // Reached only after a null lookup; getResourceName renders the int ID as
        // package:type/entry text.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }

}
