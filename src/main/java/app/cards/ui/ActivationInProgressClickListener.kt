/*
 * Opens the card-number screen for a physical SIM that is not yet activated, ignoring repeat
 * clicks within 750 ms of the last accepted one.
 */
package app.cards.ui

import android.view.View
import app.sim2.Subscription
import zenberix.ActivateSimFragmentParameters

class ActivationInProgressClickListener(private val fragment: MainFragment,private val item: Subscription) : View.OnClickListener
{
    private var lastClickTime = 0L

    override fun onClick(v: View)
    {
        if (System.currentTimeMillis() - lastClickTime > 750L)
        {
            lastClickTime = System.currentTimeMillis()
            fragment.router.setResultListener("ActivationInProgressFragment.result_key", fragment.resultListener)
            // The item must be a PSimNonActivated or the cast throws; the phone-number flag is
            // true only when the number is neither null nor blank.
            fragment.router.navigateTo(fragment.screenList.simCardNumberScreen(ActivateSimFragmentParameters((item as Subscription.PSimNonActivated).uuid, item.tariffName, item.isSecondarySim, !item.phoneNumber.isNullOrBlank(), false)))
        }
    }
}
