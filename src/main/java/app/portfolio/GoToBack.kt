package app.portfolio

import app.portfolio2.PortfolioProjectData
import app.ui.base.BaseViewModel

/**
 * Carries the local project and status back to the previous screen.
 */
data class GoToBack(val portfolioProjectData: PortfolioProjectData): BaseViewModel.ViewEffect
