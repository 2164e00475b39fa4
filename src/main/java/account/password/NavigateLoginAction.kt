/*
 * Callback that opens the final order summary screen for a returning user, filled from the
 * customer's checkpoint data.
 */
package account.password

import app.usecases.customer.CustomerCheckpoints

class NavigateLoginAction(
    private val fragment: EnterPasswordFragment,
    private val loginData: CustomerCheckpoints,
) : () -> Unit {

    override fun invoke() {
        fragment.router.navigateTo(
            fragment.screenList.finalOrderSummaryScreen(
                isNewUser = false,
                isPaymentMethodExist = loginData.isPaymentMethodExist,
                isClientReturn = false,
                orderInfoUi = (loginData as CustomerCheckpoints.PersonalCheckpoints).orderInfo!!,
            ),
        )
    }
}
