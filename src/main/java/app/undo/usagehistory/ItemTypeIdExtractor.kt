/*
 * Maps an item to its type's typeId, the view type the factory matches.
 */
package app.undo.usagehistory

object ItemTypeIdExtractor : (UsageHistoryItem) -> Int {
    override fun invoke(item: UsageHistoryItem): Int = item.type.typeId
}
