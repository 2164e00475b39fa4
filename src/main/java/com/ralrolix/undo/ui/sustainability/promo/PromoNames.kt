// Names that the promo screens call for things declared under other names or signatures.
package com.ralrolix.undo.ui.sustainability.promo

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.recycle.RecycleProject
import app.resources.DimensionProvider
import app.resources.DrawableProvider
import app.resources.StringProvider
import app.ui.base.CoreFragment
import app.ui.ext.Formatters
import app.ui.ext.SpanFactory
import navigation.dialogs.ApiCallWithDefaults
import network.ApiService
import ui.promo.CloseHandler
import ui.promo.PromoPresenter

/** The reduced promo's portfolio cards compare by id, then by content. */
object ReducedPortfolioItemDiff : DiffUtil.ItemCallback<RecycleProject>() {
    /**
     * DiffUtil treats two cards as the same item when their ids are equal, so a project whose
     * other fields change keeps its position and is rebound in place rather than removed and
     * reinserted. For example, going from ids 1,2 to ids 2,1 gives a move, not a removal and an
     * insertion; two projects sharing an id count as one item.
     */
    override fun areItemsTheSame(oldItem: RecycleProject, newItem: RecycleProject) = oldItem.id == newItem.id
    /**
     * Called only for pairs that areItemsTheSame matched. It relies on RecycleProject's equals: if
     * that compares fields, any field change triggers a rebind; if it is identity, every new
     * instance counts as changed.
     */
    override fun areContentsTheSame(oldItem: RecycleProject, newItem: RecycleProject) = oldItem == newItem
}

/** After the welcome step the screen scrolls down past the carbon status to the portfolio. */
typealias WelcomeConfirmedAction = ForestScrollAnimator

/** The drawable [resId]. */
fun DrawableProvider.drawable(resId: Int) = getDrawable(resId)

/** A dimension in whole pixels. */
fun DimensionProvider.getPixelSize(resId: Int): Int = getDimensionPixelSize(resId)

/** A dimension in whole pixels. */
fun DimensionProvider.dimenPx(resId: Int): Int = getDimensionPixelSize(resId)

/** The underline span of the period text. */
fun SpanFactory.createSpan(dimension: Float, color: Int) = create(dimension, color)

/** The string [id] with [arg] put in. */
fun StringProvider.getFormattedString(arg: String, id: Int): String = getFormattedString(arrayOf(arg), id)

/** A number the way the dashboard shows kilograms: rounded to two decimals, trailing zeros cut. */
fun Formatters.formatNumber(value: Double): String = formatKilograms(value)

/** Kilograms the way the dashboard shows them. */
fun Formatters.formatKg(value: Double): String = formatKilograms(value)

/** The status bar colour, named as the promo screens name it. */
fun CoreFragment.changeStatusBarColor(colorResourceIdEnd: Int, lightStatusBar: Boolean) =
    changeStatusBarColor(res = colorResourceIdEnd, useDarkIcons = lightStatusBar)

/** A bottom sheet over the current screen. */
fun ApiService.showBottomSheet(sheet: ApiCallWithDefaults) = showDialog(sheet)

/**
 * Ends the tour: the customer is stored as having seen it (a key that survives logout), then the
 * screen is asked to close, whatever the outcome.
 */
internal fun PromoPresenter.closeContainer() =
    addCustomerUuidWithPromoShownUseCase(viewModelScope, null, CloseHandler(this))
