// Names that files of the app import from this package for bindings declared in another one.
package com.ralrolix.undo.databinding

/** The portfolio project card (layout item_portfolio_project). */
typealias ItemPortfolioProjectBinding = app.binding.PortfolioProjectItemBinding
