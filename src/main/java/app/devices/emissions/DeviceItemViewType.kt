package app.devices.emissions

/**
 * Maps an item to its view type id for the adapter.
 */
object DeviceItemViewType : Function1<RecyclerDeviceItem, Int> {
    override fun invoke(item: RecyclerDeviceItem): Int {
        // A blank item without emissions is shown as the trailing empty card
        return (if (item.model.isBlank() && item.usageSum == 0.0 && item.usageAvg == 0.0) {
            // Example: model " ", totalSum 0.0, totalAverage 0.0 gives LAST; any nonzero value
            // gives CONTENT.
            RecyclerDeviceItem.ViewType.LAST
        } else {
            RecyclerDeviceItem.ViewType.CONTENT
        }).typeId
    }
}
