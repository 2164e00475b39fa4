/*
 * Adapts the generated binding's inflate call to a function type so other code can pass it as a
 * layout factory; the parent must be non-null.
 */
package com.ralrolix.undo.ui.sustainability.main

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PortfolioProjectItemBinding

object ItemPortfolioProjectInflater : (LayoutInflater, ViewGroup?, Boolean) -> PortfolioProjectItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PortfolioProjectItemBinding {
        return PortfolioProjectItemBinding.inflate(inflater, parent!!, attachToParent)
    }
}
