/*
 * Effect requesting back navigation, passing a CampaignRequest along as portfolio data.
 */
package app.actions

import app.campaign.CampaignRequest
import app.ui.base.BaseViewModel.ViewEffect

data class GoToBack(val portfolioData: CampaignRequest) : ViewEffect
