/*
 * Inflates the unselected tariff card detached, adds it to the container only when attach is true,
 * and returns its NotSelectedTariffCardBinding for the adapter.
 */
package app.offers2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.NotSelectedTariffCardBinding
import be.undo.app.R

internal object TariffInflater : (LayoutInflater, ViewGroup?, Boolean) -> NotSelectedTariffCardBinding {

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attach: Boolean): NotSelectedTariffCardBinding {
        val itemView = layoutInflater.inflate(R.layout.item_tariff, container, false)
        if(attach) container?.addView(itemView)

        return NotSelectedTariffCardBinding.bind(itemView)
    }
}
