/*
 * A view effect whose only payload is one PortfolioProjectData.
 */
package app.sustainability.events

import app.portfolio2.PortfolioProjectData
import app.ui.base.BaseViewModel

data class GoToPortfolioProjectScreen(val portfolioProjectData: PortfolioProjectData) : BaseViewModel.ViewEffect
