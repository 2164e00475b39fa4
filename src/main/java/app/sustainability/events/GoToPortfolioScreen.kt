/*
 * A view effect whose only payload is one CampaignRequest value.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel
import app.campaign.CampaignRequest

data class GoToPortfolioScreen(val portfolioData: CampaignRequest) : BaseViewModel.ViewEffect
