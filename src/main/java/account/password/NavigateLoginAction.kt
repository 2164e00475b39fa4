package account.password

import app.usecases.customer.CustomerCheckpoints

class NavigateLoginAction(
    private val fragment: EnterPasswordFragment,
    private val loginData: CustomerCheckpoints,
) : () -> Unit {

    override fun invoke() {
        fragment.router.navigateTo(
            fragment.screenList.createScreen(
                firstPurchase = false,
                needActivation = loginData.isEmailVerified(),
                registration = false,
                orderDetails = (loginData as CustomerCheckpoints.PersonalCheckpoints).orderInfo,
            ),
        )
    }
}
