/*
 * When invoked, hands the stored project name, slug, URL, price and subscribed flag back to the
 * view model's requestSubscription.
 */
package app.village

class RetrySubscribeAction(
    private val price: Double,
    private val viewModel: VillageSubscriptionViewModel,
    private val projectName: String,
    private val projectSlug: String,
    private val projectUrl: String,
    private val isSubscribed: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestSubscription(projectName, projectSlug, projectUrl, price, isSubscribed)
    }
}
