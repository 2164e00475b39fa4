package app.undo.usagehistory

object ItemTypeIdExtractor {
    /**
     * Gives the adapter the view type that UsageHistoryViewHolderFactory switches on.
     */
    fun extractTypeId(item: UsageHistoryItem): Int = item.type.typeId
}
