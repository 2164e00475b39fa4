/*
 * Inflates the deactivated SIM card row and wraps it in its generated binding;
 * SimCardViewHolderFactory uses it for SIM_DEACTIVATED.
 */
package app.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemSimCardDeactivatedBinding
import be.undo.app.R

object SimDeactivatedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSimCardDeactivatedBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ItemSimCardDeactivatedBinding {
        // With attachToRoot false, inflate returns the row itself rather than the container, so
        // bind gets the right root view. The container still supplies layout params.
        val view = inflater.inflate(R.layout.item_sim_card_deactivated, container, false)
        // Attaching is done by hand; a null container with attachToRoot true throws
        // NullPointerException.
        if (attachToRoot) container!!.addView(view)
        return ItemSimCardDeactivatedBinding.bind(view)
    }
}
