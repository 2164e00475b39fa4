/*
 * View event carrying the portfolio project the user tapped.
 */
package app.sustainability.events

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel

data class PortfolioProjectClicked(
    val portfolioProject: RecycleProject,
) : BaseViewModel.ViewEvent
