/*
 * Inflates the selected-tariff card without attaching it, adds it to the container only when
 * asked, and binds it as TariffCardBinding.
 */
package app.offers2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TariffCardBinding
import be.undo.app.R

internal object SelectedTariffInflater : (LayoutInflater, ViewGroup?, Boolean) -> TariffCardBinding {

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attach: Boolean): TariffCardBinding {
        // Passing false keeps the inflater from attaching; a null container with attach true just
        // skips the add.
        val itemView = layoutInflater.inflate(R.layout.item_selected_tariff, container, false)
        if(attach) container?.addView(itemView)

        return TariffCardBinding.bind(itemView)
    }
}
