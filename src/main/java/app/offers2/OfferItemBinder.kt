/*
 * Fills one tariff card in the offers list from a RecyclerOffer, picking the layout binding by the
 * item's selection state. Both states write the same data: a title formatted from item.gb, a
 * description built from item.min, item.sms and item.kg, the short description, a tariff name and
 * price line, and an optional label styled by its OfferLabel kind. The fragment supplies the
 * strings, the colour and dimension providers, and the click listener. Only the SELECTED card
 * shows tvActivated, and only the NOT_SELECTED card gets a click listener.
 */
package app.offers2

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import app.accountsettings.TextUtils2
import app.binding.NotSelectedTariffCardBinding
import app.binding.TariffCardBinding
import app.ui.base.BindingAdapter
import app.ui.ext.Formatters
import app.ui.view.setTextColorRes
import be.undo.app.R

class OfferItemBinder(
    private val fragment: AvailableOffersFragment,
) : (
    BindingAdapter.BindingViewHolder<*>,
    RecyclerOffer,
    Int,
) -> Unit {
    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder<*>,
        item: RecyclerOffer,
        position: Int,
    ) {
        val offerLabel = item.label
        // The item's selection state must match the binding the holder was created with. The same
        // state drives ItemTypeMapper, so the type id and the layout stay paired.
        when (item.selected) {
            SelectionState.SELECTED -> {
                // The safe cast means a holder with a different binding type is left untouched
                // instead of throwing.
                val selectedTariffCardBinding = viewHolder.binding as? TariffCardBinding
                selectedTariffCardBinding?.apply {
                    val volumeText = with(fragment) {
                        TextUtils2.formatTariffDescription(fragment, item.min, item.sms, item.kg)
                    }
                    // When item.marked is true, a different format string is used. Both format
                    // strings receive item.gb as text.
                    tariffNameText.text = fragment.getString(
                        if (item.marked) R.string.gb_ast_format else R.string.gb_format,
                        item.gb.toString(),
                    )
                    tariffDescriptionText.text = volumeText
                    shortDescText.text = item.shortDesc
                    tariffTagText.text = fragment.getString(
                        R.string.extras_and_services_name_and_per_month_text,
                        item.tariffName,
                        Formatters.formatPrice(item.tariffPrice),
                    )
                    // The activated marker appears only on the selected card. The not-selected
                    // layout is a separate binding, so it never needs hiding there.
                    with(tvActivated) {
                        isVisible = true
                    }
                    // A null label hides the view. The when below then falls to else and leaves
                    // the old text in place, which is harmless because the view is hidden.
                    with(tvTariffLabel) {
                        isVisible = offerLabel != null
                    }
                    // Both label branches set the background, tint, padding, text appearance and
                    // colour. This keeps a view bound again with the other label kind from keeping
                    // any of the previous styling.
                    when (offerLabel) {
                        is OfferLabel.NoEffects -> {
                            tvTariffLabel.background = null
                            tvTariffLabel.backgroundTintList = null
                            tvTariffLabel.setPadding(0, 0, 0, 0)
                            tvTariffLabel.setTextAppearance(R.style.AvenirBookText11)
                            tvTariffLabel.setTextColorRes(R.color.available_offers_label_color)
                            tvTariffLabel.text = offerLabel.text
                        }

                        is OfferLabel.Strong -> {
                            // A Strong label gets a rounded background tinted green, size_5
                            // horizontal padding and dark text. This sets it apart from the plain
                            // NoEffects style.
                            tvTariffLabel.setBackgroundResource(R.drawable.bg_round_corners_3px)
                            tvTariffLabel.backgroundTintList =
                                ColorStateList.valueOf(fragment.colorProvider.getColor(R.color.green))
                            val padding = fragment.dimensionProvider.getDimensionPixelSize(R.dimen.size_5)
                            tvTariffLabel.setPadding(padding, 0, padding, 0)
                            tvTariffLabel.setTextAppearance(R.style.AvenirMain11)
                            tvTariffLabel.setTextColorRes(R.color.bg_black)
                            tvTariffLabel.text = offerLabel.text
                        }

                        else -> {}
                    }
                }
            }

            SelectionState.NOT_SELECTED -> {
                // The same safe cast applies here: a holder whose binding is not
                // NotSelectedTariffCardBinding is skipped.
                val notSelectedTariffCardBinding = viewHolder.binding as? NotSelectedTariffCardBinding
                notSelectedTariffCardBinding?.apply {
                    val volumeText = with(fragment) {
                        TextUtils2.formatTariffDescription(fragment, item.min, item.sms, item.kg)
                    }
                    gbText.text = fragment.getString(
                        if (item.marked) R.string.gb_ast_format else R.string.gb_format,
                        item.gb.toString(),
                    )
                    descriptionText.text = volumeText
                    shortDescText.text = item.shortDesc
                    nameAndPriceText.text = fragment.getString(
                        R.string.extras_and_services_name_and_per_month_text,
                        item.tariffName,
                        Formatters.formatPrice(item.tariffPrice),
                    )
                    // Visibility and styling follow the same rules as the selected card, so a
                    // change to one branch usually needs the same change in the other.
                    with(tvTariffLabel) {
                        isVisible = offerLabel != null
                    }
                    when (offerLabel) {
                        is OfferLabel.NoEffects -> {
                            tvTariffLabel.background = null
                            tvTariffLabel.backgroundTintList = null
                            tvTariffLabel.setPadding(0, 0, 0, 0)
                            tvTariffLabel.setTextAppearance(R.style.AvenirBookText11)
                            tvTariffLabel.setTextColorRes(R.color.available_offers_label_color)
                            tvTariffLabel.text = offerLabel.text
                        }

                        is OfferLabel.Strong -> {
                            tvTariffLabel.setBackgroundResource(R.drawable.bg_round_corners_3px)
                            tvTariffLabel.backgroundTintList =
                                ColorStateList.valueOf(fragment.colorProvider.getColor(R.color.green))
                            val padding = fragment.dimensionProvider.getDimensionPixelSize(R.dimen.size_5)
                            tvTariffLabel.setPadding(padding, 0, padding, 0)
                            tvTariffLabel.setTextAppearance(R.style.AvenirMain11)
                            tvTariffLabel.setTextColorRes(R.color.bg_black)
                            tvTariffLabel.text = offerLabel.text
                        }

                        else -> {}
                    }
                    // A new listener is attached on every bind. This replaces any earlier one, so
                    // a reused view always acts on its current item.
                    root.setOnClickListener(OfferClickListener(fragment, item = item))
                }
            }
        }
    }
}
