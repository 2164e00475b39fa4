/*
 * Holds one project's subscription request and passes those same stored values to
 * requestSubscription each time it is invoked.
 */
package app.village

class SubscribeAction(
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
