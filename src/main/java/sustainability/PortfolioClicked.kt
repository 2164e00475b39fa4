package sustainability

import app.ui.base.BaseViewModel

/**
 * The dashboard's portfolio card: the portfolio opens with the projects and the kg picked.
 */
object PortfolioClicked : BaseViewModel.ViewEvent
