/*
 * Receives UTM source, medium and campaign, logs them through MainActivity, then tells the
 * activity's view model the tags have arrived.
 */
package com.ralrolix.undo.ui.activity

class AttributionCallback(
    private val activity: MainActivity
) : (String, String, String) -> Unit {
    override fun invoke(source: String, medium: String, campaign: String) {
        MainActivity.logCampaign(source, medium, campaign)
        activity.viewModel
            .handleEvent(MainActivityViewModel.ViewEvent.UtmTagsReceived)
    }
}
