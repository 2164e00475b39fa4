package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PortfolioProjectItemBinding

// Inflates the portfolio project item binding for the list view holders
object ProjectItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PortfolioProjectItemBinding {
    /**
     * Wraps the generated binding's inflate so it can be passed as a function value.
     */
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ) =
        PortfolioProjectItemBinding.inflate(inflater, group!!, attach)
}
