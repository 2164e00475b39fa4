/*
 * Orders existing subscriptions so that those with isSecondarySim false sort before those with
 * true.
 */
package app.simcards

import app.sim2.Subscription

class SimCardOrderComparator : Comparator<Subscription.Existing> {
    override fun compare(o1: Subscription.Existing, o2: Subscription.Existing): Int {
        return compareValues(o1.isSecondarySim, o2.isSecondarySim)
    }
}
