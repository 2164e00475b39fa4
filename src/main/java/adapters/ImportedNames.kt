// Names that files of the app import from this package for things declared in another one.
package adapters

/** The promo's portfolio card holders (item_portfolio_project). */
typealias PortfolioViewHolderFactory = com.ralrolix.undo.ui.sustainability.promo.PortfolioViewHolderFactory
