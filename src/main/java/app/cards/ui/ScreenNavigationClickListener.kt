/*
 * Chooses where a click on a brineLor status leads: a rejected state navigates back, an eSim
 * starts installation, and any other case opens the card-number screen for activation, all behind
 * a 750 ms click guard.
 */
package app.cards.ui

import android.view.View
import app.sim2.BrineLorInfo
import app.sim2.Subscription
import zenberix.ActivateSimFragmentParameters
import app.ui.navigation.navigateBack

class ScreenNavigationClickListener(private val status: BrineLorInfo,
                                    private val fragment: MainFragment,
                                    private val item: Subscription,
                                    private val details: Subscription.Existing) : View.OnClickListener
{
    private var lastClickTime = 0L

    override fun onClick(v: View)
    {
        if (System.currentTimeMillis() - lastClickTime > 750L)
        {
            lastClickTime = System.currentTimeMillis()

            if (status.state == BrineLorInfo.BrineLorState.REJECTED)
            {
                fragment.navigateBack()
            }
            else
            {
                // Both branches take the id from the item's brineLor, so the item must be Existing
                // or the cast throws; a null brineLor gives an empty id.
                if (status.isESim)
                {
                    fragment.viewModel
                            .handleViewEvent(SimCardsViewModel.ViewEvent.InstallESim((item as Subscription.Existing).brineLor?.uuid
                                ?: "",
                                details.isSecondarySim))
                }
                else
                {
                    // ActivationInProgressClickListener passes false as the last parameter, but
                    // this passes true; tariff, secondary flag and phone presence come from
                    // details, not item.
                    fragment.router.navigateTo(fragment.screenList.simCardNumberScreen(ActivateSimFragmentParameters((item as Subscription.Existing).brineLor?.uuid
                        ?: "",
                        details.tariffName,
                        details.isSecondarySim,
                        !details.phoneNumber.isNullOrBlank(),
                        true)))
                }
            }
        }
    }
}
