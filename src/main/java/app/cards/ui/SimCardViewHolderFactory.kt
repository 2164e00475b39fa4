/*
 * Creates the view holder for a row from its view type, read as an index into
 * Subscription.Status.entries. Each status maps to one inflater passed to createBindingViewHolder.
 * The when has no else, so it covers every entry, and a new status needs a branch here.
 */
package app.cards.ui

import android.view.ViewGroup
import app.sim2.Subscription
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object SimCardViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    /**
     * A viewType outside 0 until entries.size throws IndexOutOfBoundsException.
     */
    override fun invoke(
        parent: ViewGroup,
        viewType: Int,
    ): BindingAdapter.BindingViewHolder<*> =
        when(Subscription.Status.entries[viewType]) {
            Subscription.Status.NEW -> createBindingViewHolder(parent, SimCardNewInflater)
            Subscription.Status.EXISTING -> createBindingViewHolder(parent, SimCardActiveInflater)
            Subscription.Status.P_SIM_NON_ACTIVATED -> createBindingViewHolder(parent, SimCardNonActiveInflater)
            Subscription.Status.E_SIM_NON_INSTALLED -> createBindingViewHolder(parent, ESimNonInstalledInflater)
            Subscription.Status.BLOCKED -> createBindingViewHolder(parent, SimCardBlockedInflater)
            Subscription.Status.STARTED_ACTIVATION -> createBindingViewHolder(parent, SimCardStartedActivationInflater)
            Subscription.Status.PORT_IN_FAILED -> createBindingViewHolder(parent, SimCardPortInFailedInflater)
            // Reuses the port-in-failed layout, matching SimCardItemBinder, which expects
            // ItemSimCardPortInFailedBinding for both failure statuses.
            Subscription.Status.ACTIVATION_FAILED -> createBindingViewHolder(parent, SimCardPortInFailedInflater)
            Subscription.Status.SIM_SUSPENDED -> createBindingViewHolder(parent, SimCardSuspendedInflater)
            Subscription.Status.SIM_DEACTIVATED -> createBindingViewHolder(parent, SimDeactivatedBindingInflater)
            // Reuses the suspended layout; the binder tells lost from suspended by the
            // subscription's uiStatus.
            Subscription.Status.SIM_LOST -> createBindingViewHolder(parent, SimCardSuspendedInflater)
        }
}
