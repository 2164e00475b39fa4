/*
 * Maps a subscription to a list view type id, splitting existing cards by their UI status and
 * using the subscription status's own id in every other case.
 */
package app.cards.ui

import app.sim2.SimStatus
import app.sim2.Subscription

data object ItemTypeIdMapper : Function1<Subscription, Int>
{
    override fun invoke(sim: Subscription): Int
    {
        if (sim.status == Subscription.Status.EXISTING)
        {
            val info = (sim as Subscription.Existing).uiStatus
            // The when has no else, so adding a SimStatus value fails to compile until it is
            // mapped here; DEFAULT and ACTIVE share the plain existing id.
            return when (info)
            {
                SimStatus.DEFAULT, SimStatus.ACTIVE -> Subscription.Status.EXISTING.typeId
                SimStatus.SUSPENDED -> Subscription.Status.SIM_SUSPENDED.typeId
                SimStatus.LOST -> Subscription.Status.SIM_LOST.typeId
                SimStatus.DEACTIVATED -> Subscription.Status.SIM_DEACTIVATED.typeId
            }
        }
        else
        {
            return sim.status.typeId
        }
    }
}
