/*
 * Event carrying the RecycleProject whose portfolio entry was clicked.
 */
package app.actions

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel.ViewEvent

data class PortfolioProjectClicked(val portfolioProject: RecycleProject) : ViewEvent
