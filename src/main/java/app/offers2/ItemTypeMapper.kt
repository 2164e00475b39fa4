/*
 * Returns an offer's item type: SELECTED gives 0 and NOT_SELECTED gives 1.
 */
package app.offers2

object ItemTypeMapper : (RecyclerOffer) -> Int {
    override fun invoke(item: RecyclerOffer) = item.selected.typeId
}
