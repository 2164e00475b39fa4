/*
 * Zero-argument callback holding one request's arguments; each invoke calls requestSubscription
 * again, with isActive used as the activation flag.
 */
package app.village

internal class SubscriptionRequestRunnable(
    private val price: Double,
    private val viewModel: VillageSubscriptionViewModel,
    private val simUuid: String,
    private val subscriptionId: String,
    private val title: String,
    private val isActive: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestSubscription(simUuid, subscriptionId, title, price, isActive)
    }
}
