/*
 * Effect requesting navigation to a portfolio project screen for the given data.
 */
package app.actions

import app.portfolio2.PortfolioProjectData
import app.ui.base.BaseViewModel.ViewEffect

data class GoToPortfolioProjectScreen(val portfolioProjectData: PortfolioProjectData) : ViewEffect
